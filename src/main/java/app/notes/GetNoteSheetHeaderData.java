package app.notes;

import app.content.JournalNote;
import app.content.VerseNote;

/**
 * The key function of a keyed lazy list, by id: 29 keys a journal note by its id, the others a
 * verse note by its book, chapter and verse. The lists' other key functions are this one under
 * their names.
 */
public class GetNoteSheetHeaderData implements u4.c_2 {
    public final int id;

    public GetNoteSheetHeaderData(int id) {
        this.id = id;
    }

    @Override
    public final Object n(Object item) {
        switch (id) {
            case 29:
                return ((JournalNote) item).id;
            default:
                VerseNote note = (VerseNote) item;
                return note.bookIdx + ":" + note.chapter + ":" + note.verse;
        }
    }
}
