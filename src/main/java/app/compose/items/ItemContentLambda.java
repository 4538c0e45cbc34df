package app.compose.items;

import java.util.List;

import app.data.loader.LazyItemBuilder;

/** Item content of the category filter row ("All" and the categories): the same as LazyItemBuilder. */
public final class ItemContentLambda extends LazyItemBuilder {
    public ItemContentLambda(int id, List items, v0.V_2 selection) {
        super(items, selection, id);
    }
}
