package app.data.loader;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.content.JournalNote;
import app.content.NoteRepository;
import app.ui.screens.Screens;

/**
 * One journal note of the study panel (HymnListContent kind 1): title and date, and its body when it
 * is the open note; a tap goes to onItemClick. The notebook issue finishes these rows.
 */
public final class HymnDateItemContent implements u4.g_2 {
    public final List items;
    public final v0.V_2 openNote;
    public final SimpleDateFormat dateFormat;
    public final Context context;
    public final NoteRepository repository;
    public final u4.c_2 onItemClick;

    public HymnDateItemContent(List items, v0.V_2 openNote, SimpleDateFormat dateFormat, Context context, NoteRepository repository, u4.c_2 onItemClick) {
        this.items = items;
        this.openNote = openNote;
        this.dateFormat = dateFormat;
        this.context = context;
        this.repository = repository;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object i(Object scope, Object index, Object composer, Object changed) {
        JournalNote note = (JournalNote) items.get(((Integer) index).intValue());
        u4.a_2 open = () -> onItemClick.n(note);
        Screens.BibleJournalRow(note, dateFormat.format(new Date(note.updatedAtMs)), note.equals(openNote.getValue()), open, ((v0.n_2) composer).d, 0);
        return g4.o_2.a;
    }
}
