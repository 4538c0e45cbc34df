package app.notes;

import com.caldalia.fgckcommunion.data.local.ChurchDistrict;
import com.caldalia.fgckcommunion.data.local.CommunicantMember;
import com.caldalia.fgckcommunion.data.local.CommunionRegistration;

import app.content.HeritageArticle;
import app.content.JournalNote;
import app.content.PceaLesson;
import app.content.VerseNote;
import app.parish.RemoteChurchRequest;

/**
 * A list item's key, by the list's id: 0 a verse note's book, chapter and verse, 23 a member's id,
 * 24 a registration's id, 25 a district's name, 26 a lesson's id, 27 a heritage article's id, 28 a
 * church request's id, 29 a journal note's id. KeySelector and GetNoteSheetHeaderData are this key
 * function under the names other lists use.
 */
public class KeyFunction implements u4.c_2 {
    public final int id;

    public KeyFunction(int id) {
        this.id = id;
    }

    @Override
    public final Object n(Object item) {
        switch (id) {
            case 0:
                VerseNote note = (VerseNote) item;
                return note.bookIdx + ":" + note.chapter + ":" + note.verse;
            case 23:
                return ((CommunicantMember) item).a;
            case 24:
                return ((CommunionRegistration) item).id;
            case 26:
                return ((PceaLesson) item).id;
            case 27:
                return ((HeritageArticle) item).id;
            case 28:
                return ((RemoteChurchRequest) item).id;
            case 29:
                return ((JournalNote) item).id;
            default:
                return ((ChurchDistrict) item).name;
        }
    }
}
