package app.notes;

import app.content.HeritageArticle;
import app.content.PceaLesson;

/** A row's key: id 26 a lesson's id, any other a heritage article's id. */
public final class KeySelector implements u4.c_2 {
    public final int id;

    public KeySelector(int id) {
        this.id = id;
    }

    @Override
    public final Object n(Object item) {
        switch (id) {
            case 26:
                return ((PceaLesson) item).id;
            default:
                return ((HeritageArticle) item).id;
        }
    }
}
