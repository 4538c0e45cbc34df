package app.data.loader;

import java.util.List;

import app.content.HeritageArticle;
import app.content.PceaLesson;
import app.ui.screens.ReadingScreensKt;

/**
 * One row of LazyListContent: variant 0 a lesson, any other a heritage article. Tapping the row
 * hands its item to onClick.
 */
public final class ListItemContent implements u4.g_2 {
    public final int variant;
    public final List items;
    public final u4.c_2 onClick;

    public ListItemContent(List items, u4.c_2 onClick, int variant) {
        this.variant = variant;
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public final Object i(Object scope, Object index, Object c, Object changed) {
        Object item = items.get(((Number) index).intValue());
        String title;
        String detail;
        switch (variant) {
            case 0:
                title = ((PceaLesson) item).title;
                detail = ((PceaLesson) item).scriptureRef;
                break;
            default:
                title = ((HeritageArticle) item).title;
                detail = ((HeritageArticle) item).era + " · " + ((HeritageArticle) item).subtitle;
                break;
        }
        ReadingScreensKt.ReadingRow(title, detail, new DeferredAction(onClick, item, variant), (v0.n_2) c, 0);
        return g4.o_2.a;
    }
}
