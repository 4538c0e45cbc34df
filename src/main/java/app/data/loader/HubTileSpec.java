/*
 * Describes one hub tile as a value with final fields: title, subtitle, icon, an accent held as a
 * long, and a click callback. equals, hashCode and toString all cover the same five fields, so
 * specs built from equal parts compare equal and hash alike. The accent goes through O0.q_2
 * helpers when compared and printed rather than being treated as a plain number.
 */
package app.data.loader;

import hashing.StringHashing;
import kotlin.jvm.internal.Intrinsics;
import outline.Outlines;

public final class HubTileSpec {
    public final long accent;
    public final U0.e_2 icon;
    public final u4.a_2 onClick;
    public final String subtitle;
    public final String title;

    /**
     * A null subtitle, icon or onClick is rejected through Intrinsics before any field is
     * assigned, so a failed check never leaves a half-built object behind.
     */
    public HubTileSpec(String title, String subtitle, U0.e_2 icon, long accent, u4.a_2 onClick) {
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.accent = accent;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HubTileSpec)) {
            return false;
        }
        HubTileSpec other = (HubTileSpec) obj;
        // Fields are compared in constructor order and the chain stops at the first mismatch; the
        // accent is compared with O0.q_2.c instead of ==.
        return Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.subtitle, other.subtitle) && Intrinsics.areEqual(this.icon, other.icon) && O0.q_2.c(this.accent, other.accent) && Intrinsics.areEqual(this.onClick, other.onClick);
    }

    @Override
    public final int hashCode() {
        // The title's hash times 31 is passed with the subtitle to StringHashing.hashString, the
        // icon's hash is added and the sum multiplied by 31, Outlines.hashLong folds in the
        // accent, and onClick's hash is added last with no further multiply. This covers the same
        // fields that equals compares.
        int titleSubtitleHash = StringHashing.hashString(this.title.hashCode() * 31, 31, this.subtitle);
        int iconHash = (this.icon.hashCode() + titleSubtitleHash) * 31;
        int colorClassValue = O0.q_2.k;
        int accentHash = Outlines.hashLong(iconHash, 31, this.accent);
        return this.onClick.hashCode() + accentHash;
    }

    @Override
    public final String toString() {
        // The accent is printed through O0.q_2.i rather than as the raw long, giving output of the
        // form HubTileSpec(title=..., subtitle=..., icon=..., accent=..., onClick=...).
        String accentText = O0.q_2.i(this.accent);
        StringBuilder sb = new StringBuilder("HubTileSpec(title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", accent=");
        sb.append(accentText);
        sb.append(", onClick=");
        sb.append(this.onClick);
        sb.append(")");
        return sb.toString();
    }
}
