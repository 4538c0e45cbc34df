/*
 * Immutable value type for a lesson: id, track and title strings, a scripture reference with its
 * book index, chapter and verse range, a summary and two lists. equals, hashCode and toString
 * cover all eleven fields in declaration order.
 */
package app.content;

import java.util.ArrayList;

import hashing.StringHashing;
import outline.Outlines;

public final class PceaLesson {
    public final String id;
    public final String track;
    public final String title;
    public final String scriptureRef;
    public final int bookIdx;
    public final int chapter;
    public final int startVerse;
    public final int endVerse;
    public final String summary;
    /**
     * Both lists are stored as given by the constructor, so changing either list afterwards
     * changes equals and hashCode.
     */
    public final ArrayList keyPoints;
    public final ArrayList discussionQuestions;

    /**
     * No argument is checked for null; equals calls equals on this lesson's String and list
     * fields, so a null one there throws NullPointerException.
     */
    public PceaLesson(String id, String track, String title, String scriptureRef, int bookIdx, int chapter, int startVerse, int endVerse, String summary, ArrayList keyPoints, ArrayList discussionQuestions) {
        this.id = id;
        this.track = track;
        this.title = title;
        this.scriptureRef = scriptureRef;
        this.bookIdx = bookIdx;
        this.chapter = chapter;
        this.startVerse = startVerse;
        this.endVerse = endVerse;
        this.summary = summary;
        this.keyPoints = keyPoints;
        this.discussionQuestions = discussionQuestions;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PceaLesson) {
                PceaLesson other = (PceaLesson) o;
                String otherId = other.id;
                // Unlike HeritageArticle, track here is a String and is compared with equals.
                if (this.id.equals(otherId) && this.track.equals(other.track) && this.title.equals(other.title) && this.scriptureRef.equals(other.scriptureRef) && this.bookIdx == other.bookIdx && this.chapter == other.chapter && this.startVerse == other.startVerse && this.endVerse == other.endVerse && this.summary.equals(other.summary) && this.keyPoints.equals(other.keyPoints) && this.discussionQuestions.equals(other.discussionQuestions)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Fields are folded in declaration order with multiplier 31; discussionQuestions is added last
     * without a further multiply.
     */
    public int hashCode() {
        int result = this.id.hashCode();
        int result2 = Outlines.hashInt(this.bookIdx, StringHashing.hashString(StringHashing.hashString(StringHashing.hashString(result * 31, 31, this.track), 31, this.title), 31, this.scriptureRef), 31);
        int result3 = Outlines.hashInt(this.startVerse, Outlines.hashInt(this.chapter, result2, 31), 31);
        int result4 = (this.keyPoints.hashCode() + StringHashing.hashString(Outlines.hashInt(this.endVerse, result3, 31), 31, this.summary)) * 31;
        return this.discussionQuestions.hashCode() + result4;
    }

    public String toString() {
        return "PceaLesson(id=" + this.id + ", track=" + this.track + ", title=" + this.title + ", scriptureRef=" + this.scriptureRef + ", bookIdx=" + this.bookIdx + ", chapter=" + this.chapter + ", startVerse=" + this.startVerse + ", endVerse=" + this.endVerse + ", summary=" + this.summary + ", keyPoints=" + this.keyPoints + ", discussionQuestions=" + this.discussionQuestions + ")";
    }
}
