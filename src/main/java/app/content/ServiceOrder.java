/*
 * Immutable value type for a service order with base, sw and ki variants of its category and
 * title, a scripture range and a list of sections. localizedCategory and localizedTitle pick the
 * variant for a Language by its ordinal and fall back to the base text when that variant is blank.
 * equals, hashCode and toString cover all thirteen fields.
 */
package app.content;

import java.util.ArrayList;

import hashing.StringHashing;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import outline.Outlines;

public final class ServiceOrder {
    public final String id;
    public final String category;
    public final String swCategory;
    public final String kiCategory;
    public final String title;
    public final String swTitle;
    public final String kiTitle;
    public final String scriptureRef;
    public final int bookIdx;
    public final int chapter;
    public final int startVerse;
    public final int endVerse;
    /**
     * Stored as given by the constructor, so later changes to the list change equals and hashCode.
     */
    public final ArrayList sections;

    /**
     * No argument is checked for null; equals calls equals on this order's String and list fields,
     * so a null one there throws NullPointerException.
     */
    public ServiceOrder(String id, String category, String swCategory, String kiCategory, String title, String swTitle, String kiTitle, String scriptureRef, int bookIdx, int chapter, int startVerse, int endVerse, ArrayList sections) {
        this.id = id;
        this.category = category;
        this.swCategory = swCategory;
        this.kiCategory = kiCategory;
        this.title = title;
        this.swTitle = swTitle;
        this.kiTitle = kiTitle;
        this.scriptureRef = scriptureRef;
        this.bookIdx = bookIdx;
        this.chapter = chapter;
        this.startVerse = startVerse;
        this.endVerse = endVerse;
        this.sections = sections;
    }

    // Falls back to the base text when the translation is blank.
    public final String localizedCategory(Language lang) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        // Ordinal 0 picks the ki text, 1 the sw text and 2 the base text. Reordering Language
        // constants changes which text is shown, and any ordinal from 3 up reaches the throw.
        int ordinal = lang.ordinal();
        String base = this.category;
        String kiValue = this.kiCategory;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                // The base text is returned as is, even when it is blank itself.
                return base;
            }
            // isBlank also treats whitespace-only text as blank: a swCategory of "  " yields
            // category.
            return StringsKt.isBlank(this.swCategory) ? base : this.swCategory;
        }
        return StringsKt.isBlank(kiValue) ? base : kiValue;
    }

    /**
     * Same ordinal mapping and blank fallback as localizedCategory, over title, swTitle and
     * kiTitle; for ordinal 0 with kiTitle "" the result is title.
     */
    public final String localizedTitle(Language lang) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        int ordinal = lang.ordinal();
        String base = this.title;
        String kiValue = this.kiTitle;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                return base;
            }
            return StringsKt.isBlank(this.swTitle) ? base : this.swTitle;
        }
        return StringsKt.isBlank(kiValue) ? base : kiValue;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ServiceOrder) {
                ServiceOrder other = (ServiceOrder) o;
                String otherId = other.id;
                if (this.id.equals(otherId) && this.category.equals(other.category) && this.swCategory.equals(other.swCategory) && this.kiCategory.equals(other.kiCategory) && this.title.equals(other.title) && this.swTitle.equals(other.swTitle) && this.kiTitle.equals(other.kiTitle) && this.scriptureRef.equals(other.scriptureRef) && this.bookIdx == other.bookIdx && this.chapter == other.chapter && this.startVerse == other.startVerse && this.endVerse == other.endVerse && this.sections.equals(other.sections)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Fields are folded in declaration order with multiplier 31; sections is added last without a
     * further multiply.
     */
    public int hashCode() {
        int result = this.id.hashCode();
        int result2 = StringHashing.hashString(StringHashing.hashString(StringHashing.hashString(StringHashing.hashString(StringHashing.hashString(StringHashing.hashString(result * 31, 31, this.category), 31, this.swCategory), 31, this.kiCategory), 31, this.title), 31, this.swTitle), 31, this.kiTitle);
        int result3 = StringHashing.hashString(result2, 31, this.scriptureRef);
        int result4 = Outlines.hashInt(this.bookIdx, result3, 31);
        int result5 = Outlines.hashInt(this.chapter, result4, 31);
        return this.sections.hashCode() + Outlines.hashInt(this.endVerse, Outlines.hashInt(this.startVerse, result5, 31), 31);
    }

    public String toString() {
        return "ServiceOrder(id=" + this.id + ", category=" + this.category + ", swCategory=" + this.swCategory + ", kiCategory=" + this.kiCategory + ", title=" + this.title + ", swTitle=" + this.swTitle + ", kiTitle=" + this.kiTitle + ", scriptureRef=" + this.scriptureRef + ", bookIdx=" + this.bookIdx + ", chapter=" + this.chapter + ", startVerse=" + this.startVerse + ", endVerse=" + this.endVerse + ", sections=" + this.sections + ")";
    }
}
