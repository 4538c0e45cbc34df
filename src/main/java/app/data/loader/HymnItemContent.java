/*
 * Binds one Bible search result to its row, and on each call builds a fresh tap action that moves
 * the reader's state to that result before reporting it.
 */
package app.data.loader;

import java.util.List;

import app.content.BibleStore;
import app.content.ChapterInfo;
import app.notes.EventActionCallback;
import app.ui.screens.Screens;
import bible.BibleEdition;

/**
 * One hit of the Bible search (HymnListContent kind 0): its reference and text. A tap goes to the
 * verse (book, chapter, target verse, search closed), selects it, and tells onItemClick.
 */
public final class HymnItemContent implements u4.g_2 {
    public final List items;
    public final BibleEdition edition;
    public final u4.c_2 onItemClick;
    /**
     * The book, chapter, target-verse and mode states go only into DialogStateUpdate, and
     * selectedVerse only into the second callback; this class reads none of them.
     */
    public final v0.a0_2 bookState;
    public final v0.a0_2 chapterState;
    public final v0.V_2 targetVerse;
    public final v0.V_2 mode;
    public final v0.V_2 selectedVerse;

    public HymnItemContent(List items, BibleEdition edition, u4.c_2 onItemClick, v0.a0_2 bookState, v0.a0_2 chapterState, v0.V_2 targetVerse, v0.V_2 mode, v0.V_2 selectedVerse) {
        this.items = items;
        this.edition = edition;
        this.onItemClick = onItemClick;
        this.bookState = bookState;
        this.chapterState = chapterState;
        this.targetVerse = targetVerse;
        this.mode = mode;
        this.selectedVerse = selectedVerse;
    }

    @Override
    public final Object i(Object scope, Object index, Object composer, Object changed) {
        // The index must be an Integer, because any other Number type fails this cast.
        ChapterInfo hit = (ChapterInfo) items.get(((Integer) index).intValue());
        u4.a_2 open = () -> {
            // Navigation runs before selection, and onItemClick runs last, its result becoming the
            // tap's. DialogStateUpdate gets the last book index, so 66 book names give 65.
            new EventActionCallback(2, new DialogStateUpdate(BibleStore.bookNames.size() - 1, bookState, chapterState, targetVerse, mode, 1), hit).invoke();
            new EventActionCallback(1, hit, selectedVerse).invoke();
            return onItemClick.n(hit);
        };
        Screens.BibleSearchHit(hit, open, ((v0.n_2) composer).d, 0);
        return kotlin.Unit.INSTANCE;
    }
}
