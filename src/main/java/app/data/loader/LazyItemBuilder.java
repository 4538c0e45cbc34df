package app.data.loader;

import java.util.List;

import app.ui.screens.NotebookScreensKt;

/**
 * Item content of a chip row over a list of labels: the chip at the index, selected while the
 * selection holds its label, which a tap stores. Id 3 is the study-note categories. ItemContentLambda
 * is the same item content under another name.
 */
public class LazyItemBuilder implements u4.g_2 {
    public final List items;
    public final v0.V_2 selection;
    public final int id;

    public LazyItemBuilder(List items, v0.V_2 selection, int id) {
        this.items = items;
        this.selection = selection;
        this.id = id;
    }

    @Override
    public final Object i(Object scope, Object index, Object composer, Object changed) {
        String label = (String) items.get(((Number) index).intValue());
        NotebookScreensKt.CategoryChip(label, selection, ((v0.n_2) composer).d, 0);
        return g4.o_2.a;
    }
}
