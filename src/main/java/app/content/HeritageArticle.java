/*
 * Immutable value type for an article: text fields, an image reference, a scripture range given as
 * book index, chapter and start and end verse, and two lists. equals, hashCode and toString each
 * cover all fourteen fields in declaration order, so two articles are equal only when every field
 * matches.
 */
package app.content;

import java.util.ArrayList;

import hashing.StringHashing;
import outline.Outlines;

public final class HeritageArticle {
    public final String id;
    public final Track track;
    public final String era;
    public final String title;
    public final String subtitle;
    public final String imageAsset;
    public final String imageCaption;
    public final String scriptureRef;
    public final int bookIdx;
    public final int chapter;
    public final int startVerse;
    public final int endVerse;
    /**
     * The constructor stores the given lists themselves, so later changes to them change this
     * article's equals and hashCode results.
     */
    public final ArrayList highlights;
    public final ArrayList paragraphs;

    /**
     * No argument is checked for null. equals calls equals on this article's String and list
     * fields, so a null one there throws NullPointerException; hashCode calls hashCode directly on
     * id, track and both lists.
     */
    public HeritageArticle(String id, Track track, String era, String title, String subtitle, String imageAsset, String imageCaption, String scriptureRef, int bookIdx, int chapter, int startVerse, int endVerse, ArrayList highlights, ArrayList paragraphs) {
        this.id = id;
        this.track = track;
        this.era = era;
        this.title = title;
        this.subtitle = subtitle;
        this.imageAsset = imageAsset;
        this.imageCaption = imageCaption;
        this.scriptureRef = scriptureRef;
        this.bookIdx = bookIdx;
        this.chapter = chapter;
        this.startVerse = startVerse;
        this.endVerse = endVerse;
        this.highlights = highlights;
        this.paragraphs = paragraphs;
    }

    /**
     * track is compared by reference with ==, the ints with ==, and every other reference field
     * with equals.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HeritageArticle) {
                HeritageArticle other = (HeritageArticle) o;
                String otherId = other.id;
                if (this.id.equals(otherId) && this.track == other.track && this.era.equals(other.era) && this.title.equals(other.title) && this.subtitle.equals(other.subtitle) && this.imageAsset.equals(other.imageAsset) && this.imageCaption.equals(other.imageCaption) && this.scriptureRef.equals(other.scriptureRef) && this.bookIdx == other.bookIdx && this.chapter == other.chapter && this.startVerse == other.startVerse && this.endVerse == other.endVerse && this.highlights.equals(other.highlights) && this.paragraphs.equals(other.paragraphs)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Fields are folded into the running value with multiplier 31 in the same order equals checks
     * them, so equal articles get the same hash.
     */
    public int hashCode() {
        int result = this.id.hashCode();
        int result2 = (this.track.hashCode() + (result * 31)) * 31;
        int i = StringHashing.hashString(StringHashing.hashString(StringHashing.hashString(result2, 31, this.era), 31, this.title), 31, this.subtitle);
        int i2 = StringHashing.hashString(StringHashing.hashString(StringHashing.hashString(i, 31, this.imageAsset), 31, this.imageCaption), 31, this.scriptureRef);
        int result3 = Outlines.hashInt(this.bookIdx, i2, 31);
        int result4 = Outlines.hashInt(this.chapter, result3, 31);
        int result5 = Outlines.hashInt(this.startVerse, result4, 31);
        int result6 = Outlines.hashInt(this.endVerse, result5, 31);
        int result7 = (this.highlights.hashCode() + result6) * 31;
        return this.paragraphs.hashCode() + result7;
    }

    public String toString() {
        return "HeritageArticle(id=" + this.id + ", track=" + this.track + ", era=" + this.era + ", title=" + this.title + ", subtitle=" + this.subtitle + ", imageAsset=" + this.imageAsset + ", imageCaption=" + this.imageCaption + ", scriptureRef=" + this.scriptureRef + ", bookIdx=" + this.bookIdx + ", chapter=" + this.chapter + ", startVerse=" + this.startVerse + ", endVerse=" + this.endVerse + ", highlights=" + this.highlights + ", paragraphs=" + this.paragraphs + ")";
    }
}
