package app.notes;

import java.util.List;

import app.content.NoteRepository;
import app.content.VerseNote;
import app.ui.screens.NotebookScreensKt;

/**
 * Item content of the study list's verse notes (id 2): the note at the index, its reference opening
 * the verse through onOpen(book, chapter, verse), and Remove through the repository.
 */
public final class ListItemContent implements u4.g_2 {
    public final List notes;
    public final u4.f_2 onOpen;
    public final NoteRepository repository;
    public final int id;

    public ListItemContent(List notes, u4.f_2 onOpen, NoteRepository repository, int id) {
        this.notes = notes;
        this.onOpen = onOpen;
        this.repository = repository;
        this.id = id;
    }

    @Override
    public final Object i(Object scope, Object index, Object composer, Object changed) {
        VerseNote note = (VerseNote) notes.get(((Number) index).intValue());
        NotebookScreensKt.VerseNoteRow(note, onOpen, repository, ((v0.n_2) composer).d, 0);
        return kotlin.Unit.INSTANCE;
    }
}
