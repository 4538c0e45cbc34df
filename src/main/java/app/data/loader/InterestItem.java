/*
 * Immutable value holding one selectable interest: title, subtitle, icon, an accent stored as a
 * long, a selected flag and a toggle callback. equals, hashCode and toString all cover the same
 * six fields; accent is compared and printed through O0.q_2 helpers rather than as a raw long.
 */
package app.data.loader;

import hashing.StringHashing;
import kotlin.jvm.internal.Intrinsics;
import outline.Outlines;

public final class InterestItem {

    public final String title;
    public final String subtitle;
    public final U0.e_2 icon;
    public final long accent;
    public final boolean selected;
    public final u4.a_2 onToggle;

    public InterestItem(String title, String subtitle, U0.e_2 icon, long accent, boolean selected, u4.a_2 onToggle) {
        this.title = title;
        this.subtitle = subtitle;
        // Only icon and onToggle pass through Intrinsics.checkNotNullParameter; title and subtitle are stored without that
        // check.
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.icon = icon;
        this.accent = accent;
        this.selected = selected;
        Intrinsics.checkNotNullParameter(onToggle, "onToggle");
        this.onToggle = onToggle;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InterestItem)) return false;
        InterestItem that = (InterestItem) other;
        // Checks the fields in order and stops at the first mismatch; accent goes through O0.q_2.c
        // instead of == on the long.
        return Intrinsics.areEqual(this.title, that.title) &&
               Intrinsics.areEqual(this.subtitle, that.subtitle) &&
               Intrinsics.areEqual(this.icon, that.icon) &&
               O0.q_2.c(this.accent, that.accent) &&
               this.selected == that.selected &&
               Intrinsics.areEqual(this.onToggle, that.onToggle);
    }

    public final int hashCode() {
        // Folds each field into a running value with multiplier 31, starting from
        // title.hashCode(); a null title therefore throws NullPointerException here even though
        // the constructor stores it.
        int hash = StringHashing.hashString(this.title.hashCode() * 31, 31, this.subtitle);
        hash = (this.icon.hashCode() + hash) * 31;
        int colorConstant = O0.q_2.k;
        hash = Outlines.hashBoolean(Outlines.hashLong(hash, 31, this.accent), 31, this.selected);
        return this.onToggle.hashCode() + hash;
    }

    public final String toString() {
        // accent is rendered through O0.q_2.i rather than as the raw long value.
        return "InterestItem(title=" + this.title + ", subtitle=" + this.subtitle + ", icon=" + this.icon + ", accent=" + O0.q_2.i(this.accent) + ", selected=" + this.selected + ", onToggle=" + this.onToggle + ")";
    }
}
