/*
 * Builds a lazy column's items by registering one entry per list element with the scope. Each
 * entry is given a key function, a content-type function and an item renderer that wraps the list
 * and the per-item content function. The variant only changes which selector and renderer ids are
 * passed, and the wiring is otherwise identical.
 */
package app.data.loader;

import app.notes.ContentTypeSelector;
import app.notes.KeySelector;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LazyListContent implements u4.c_2 {

    public final int variant;
    public final List items;
    public final u4.c_2 itemContent;

    public LazyListContent(List list, u4.c_2 function, int variant) {
        this.variant = variant;
        this.items = list;
        this.itemContent = function;
    }

    @Override
    public final Object n(Object obj) {
        int variant = this.variant;
        e0.h_2 scope = (e0.h_2) obj;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                KeySelector keySelector = new KeySelector(26);
                List list = this.items;
                // The item count is taken from the list at build time, and the key, type and
                // renderer objects hold that same list, indexing within this count.
                int size = list.size();
                HymnItemKey itemKey = new HymnItemKey(2, keySelector, list);
                ContentTypeSelector contentType = new ContentTypeSelector(10, list);
                ListItemContent content = new ListItemContent(this.items, this.itemContent, 0);
                // The renderer is wrapped with a fixed integer key and a true flag before being
                // passed to the scope with the size, key and type functions.
                scope.o(size, itemKey, contentType, new D0.i(-632812321, content, true));
                return kotlin.Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                KeySelector keySelector2 = new KeySelector(27);
                List list2 = this.items;
                int size2 = list2.size();
                HymnItemKey itemKey2 = new HymnItemKey(4, keySelector2, list2);
                ContentTypeSelector contentType2 = new ContentTypeSelector(13, list2);
                ListItemContent content2 = new ListItemContent(this.items, this.itemContent, 1);
                scope.o(size2, itemKey2, contentType2, new D0.i(-632812321, content2, true));
                return kotlin.Unit.INSTANCE;
        }
    }
}
