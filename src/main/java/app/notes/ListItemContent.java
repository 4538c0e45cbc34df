package app.notes;

import java.util.List;

import app.content.NoteRepository;
import app.content.VerseNote;
import app.ui.screens.Screens;

/**
 * One verse note of the study panel (HymnListContent kind 1): its reference and text; a tap goes to
 * the verse through goTo(book, chapter, verse).
 */
public final class ListItemContent implements u4.g_2 {
    public final List items;
    public final u4.f_2 goTo;
    public final NoteRepository repository;
    public final int id;

    public ListItemContent(List items, u4.f_2 goTo, NoteRepository repository, int id) {
        this.items = items;
        this.goTo = goTo;
        this.repository = repository;
        this.id = id;
    }

    @Override
    public final Object i(Object scope, Object index, Object composer, Object changed) {
        VerseNote note = (VerseNote) items.get(((Integer) index).intValue());
        u4.a_2 open = () -> goTo.j(note.bookIdx, note.chapter, note.verse);
        Screens.BibleVerseNoteRow(note, open, ((v0.n_2) composer).d, 0);
        return g4.o_2.a;
    }
}
