package app.data.loader;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.List;

import app.content.JournalNote;
import app.content.NoteRepository;
import app.ui.screens.NotebookScreensKt;

/**
 * Item content of the study list's journal notes: the note at the index on the paper the paper state
 * holds (a PaperStyle), dated with the format, with Share (a chooser from the context), Edit (onEdit
 * gets the note) and Delete (from the repository).
 */
public final class HymnDateItemContent implements u4.g_2 {
    public final List notes;
    public final v0.V_2 paperState;
    public final SimpleDateFormat dateFormat;
    public final Context context;
    public final NoteRepository repository;
    public final u4.c_2 onEdit;

    public HymnDateItemContent(List notes, v0.V_2 paperState, SimpleDateFormat dateFormat, Context context, NoteRepository repository, u4.c_2 onEdit) {
        this.notes = notes;
        this.paperState = paperState;
        this.dateFormat = dateFormat;
        this.context = context;
        this.repository = repository;
        this.onEdit = onEdit;
    }

    @Override
    public final Object i(Object scope, Object index, Object composer, Object changed) {
        JournalNote note = (JournalNote) notes.get(((Number) index).intValue());
        NotebookScreensKt.JournalNoteRow(note, paperState, dateFormat, context, repository, onEdit, ((v0.n_2) composer).d, 0);
        return kotlin.Unit.INSTANCE;
    }
}
