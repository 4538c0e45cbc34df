/*
 * Holds a reader's study data, made up of highlight, bookmark and note maps, a journal-note list
 * and sync settings, together with the last reading position, font size and reading mode, as one
 * immutable value. Changes are made by building a new instance through copy, which takes each
 * field either from the caller or from the source according to a bit mask. activeJournalNotes and
 * totalItemCount derive views from the stored collections, and equals, hashCode and toString cover
 * all eleven fields.
 */
package app.content;

import hashing.StringHashing;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import outline.Outlines;

public final class BibleStudyState {
    public final Map highlights;
    public final Map bookmarks;
    public final Map notes;
    /**
     * May include entries flagged deleted; activeJournalNotes and totalItemCount leave those out,
     * but equals and hashCode still see them.
     */
    public final List journalNotes;
    public final NotesSyncConfig syncConfig;
    public final String lastLangCode;
    public final String englishEditionCode;
    public final int lastBookIdx;
    public final int lastChapter;
    public final float fontSizeSp;
    public final String readingModeKey;

    /**
     * Only englishEditionCode is checked for null here; the maps and list are stored as the same
     * references that were passed in.
     */
    public BibleStudyState(Map highlights, Map bookmarks, Map notes, List journalNotes, NotesSyncConfig syncConfig, String lastLangCode, String englishEditionCode, int lastBookIdx, int lastChapter, float fontSizeSp, String readingModeKey) {
        Intrinsics.checkNotNullParameter(englishEditionCode, "englishEditionCode");
        this.highlights = highlights;
        this.bookmarks = bookmarks;
        this.notes = notes;
        this.journalNotes = journalNotes;
        this.syncConfig = syncConfig;
        this.lastLangCode = lastLangCode;
        this.englishEditionCode = englishEditionCode;
        this.lastBookIdx = lastBookIdx;
        this.lastChapter = lastChapter;
        this.fontSizeSp = fontSizeSp;
        this.readingModeKey = readingModeKey;
    }

    // Each set bit of mask keeps the source's value instead of the given one; the edition code is always kept
    public static BibleStudyState copy(BibleStudyState source, LinkedHashMap highlights, LinkedHashMap bookmarks, LinkedHashMap notes, List journalNotes, NotesSyncConfig syncConfig, String lastLangCode, int lastBookIdx, int lastChapter, float fontSizeSp, String readingModeKey, int mask) {
        // Example: mask 257 (bits 1 and 256) takes highlights and lastChapter from source and
        // every other field except the edition code from the arguments. Bit 64 is never read.
        Map newHighlights = (mask & 1) != 0 ? source.highlights : highlights;
        Map newBookmarks = (mask & 2) != 0 ? source.bookmarks : bookmarks;
        Map newNotes = (mask & 4) != 0 ? source.notes : notes;
        List newJournalNotes = (mask & 8) != 0 ? source.journalNotes : journalNotes;
        NotesSyncConfig newSyncConfig = (mask & 16) != 0 ? source.syncConfig : syncConfig;
        String newLangCode = (mask & 32) != 0 ? source.lastLangCode : lastLangCode;
        String editionCode = source.englishEditionCode;
        int newBookIdx = (mask & 128) != 0 ? source.lastBookIdx : lastBookIdx;
        int newChapter = (mask & 256) != 0 ? source.lastChapter : lastChapter;
        float newFontSize = (mask & 512) != 0 ? source.fontSizeSp : fontSizeSp;
        String newReadingModeKey = (mask & 1024) != 0 ? source.readingModeKey : readingModeKey;
        source.getClass();
        // These checks throw on a null edition code or reading-mode key, so copy rejects a null
        // readingModeKey even though the constructor would accept one.
        Intrinsics.checkNotNullParameter(editionCode, "englishEditionCode");
        Intrinsics.checkNotNullParameter(newReadingModeKey, "readingModeKey");
        return new BibleStudyState(newHighlights, newBookmarks, newNotes, newJournalNotes, newSyncConfig, newLangCode, editionCode, newBookIdx, newChapter, newFontSize, newReadingModeKey);
    }

    /**
     * Builds a new list of the journal notes not flagged deleted and orders it through
     * SortKeyComparator kind 0, which puts the largest updatedAtMs first.
     */
    public final List activeJournalNotes() {
        ArrayList active = new ArrayList();

        for (Object note : this.journalNotes) {
            if (!((JournalNote) note).deleted) {
                active.add(note);
            }
        }

        return CollectionsKt.sortedWith(active, new SortKeyComparator(0));
    }

    public final Map getNotes() {
        return this.notes;
    }

    /**
     * Deleted journal notes are not counted. Example: 2 highlights, 1 bookmark, 3 notes and 4
     * journal notes of which 1 is deleted give 2+1+3+3 = 9.
     */
    public final int totalItemCount() {
        return this.highlights.size() + this.bookmarks.size() + this.notes.size() + this.activeJournalNotes().size();
    }

    /**
     * Compares every field in declaration order and returns false at the first difference; the
     * collections are compared by their own equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BibleStudyState)) {
            return false;
        } else {
            BibleStudyState other = (BibleStudyState) o;
            if (!Intrinsics.areEqual(this.highlights, other.highlights)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bookmarks, other.bookmarks)) {
                return false;
            } else if (!Intrinsics.areEqual(this.notes, other.notes)) {
                return false;
            } else if (!Intrinsics.areEqual(this.journalNotes, other.journalNotes)) {
                return false;
            } else if (!Intrinsics.areEqual(this.syncConfig, other.syncConfig)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastLangCode, other.lastLangCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.englishEditionCode, other.englishEditionCode)) {
                return false;
            } else if (this.lastBookIdx != other.lastBookIdx) {
                return false;
            } else if (this.lastChapter != other.lastChapter) {
                return false;
            } else if (Float.compare(this.fontSizeSp, other.fontSizeSp) != 0) {
                return false;
            } else {
                return Intrinsics.areEqual(this.readingModeKey, other.readingModeKey);
            }
        }
    }

    /**
     * Folds the fields in the same order equals checks them, multiplying by 31 before each next
     * field is added, so states that are equal give equal hashes.
     */
    public int hashCode() {
        int highlightsHash = this.highlights.hashCode() * 31;
        int bookmarksHash = (this.bookmarks.hashCode() + highlightsHash) * 31;
        int notesHash = (this.notes.hashCode() + bookmarksHash) * 31;
        int journalHash = (this.journalNotes.hashCode() + notesHash) * 31;
        int codesHash = StringHashing.hashString(StringHashing.hashString((this.syncConfig.hashCode() + journalHash) * 31, 31, this.lastLangCode), 31, this.englishEditionCode);
        int bookHash = Outlines.hashInt(this.lastBookIdx, codesHash, 31);
        int chapterHash = Outlines.hashInt(this.lastChapter, bookHash, 31);
        int fontHash = Outlines.hashFloat(this.fontSizeSp, chapterHash, 31);
        return this.readingModeKey.hashCode() + fontHash;
    }

    /**
     * Produces text such as BibleStudyState(highlights={...}, bookmarks={...}, ...,
     * readingModeKey=...).
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("BibleStudyState(highlights=");
        builder = builder.append(this.highlights).append(", bookmarks=").append(this.bookmarks).append(", notes=");
        builder = builder.append(this.notes).append(", journalNotes=").append(this.journalNotes).append(", syncConfig=");
        builder = builder.append(this.syncConfig).append(", lastLangCode=").append(this.lastLangCode).append(", englishEditionCode=");
        builder = builder.append(this.englishEditionCode).append(", lastBookIdx=").append(this.lastBookIdx).append(", lastChapter=");
        builder = builder.append(this.lastChapter).append(", fontSizeSp=").append(this.fontSizeSp).append(", readingModeKey=");
        return Outlines.concat(builder, this.readingModeKey, ")");
    }
}
