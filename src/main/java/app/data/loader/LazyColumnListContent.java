/*
 * Fills a LazyColumn from one list. An empty list yields a single title item driven by the
 * hasItems state. A non-empty list yields one keyed row per element, whose content receives the
 * click callback, date format and selection state.
 */
package app.data.loader;

import androidx.compose.runtime.MutableState;
import java.text.SimpleDateFormat;
import java.util.List;

import app.notes.KeyFunction;
import app.notes.ContentTypeFunction;
import kotlin.Unit;
import functions.ActionFunction;
import kotlin.jvm.internal.Intrinsics;
import lambdas.ComposableLambda;
import lazylist.LazyListScope;

public final class LazyColumnListContent implements ActionFunction {
    public final List items;
    public final MutableState hasItems;
    public final ActionFunction onItemClick;
    public final SimpleDateFormat dateFormat;
    public final MutableState selection;

    public LazyColumnListContent(List list, MutableState hasItems, ActionFunction onItemClick, SimpleDateFormat dateFormat, MutableState selection) {
        this.items = list;
        this.hasItems = hasItems;
        this.onItemClick = onItemClick;
        this.dateFormat = dateFormat;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        final List list = this.items;
        // The empty and non-empty layouts are exclusive, so the title item never appears above
        // real rows.
        if (list.isEmpty()) {
            final MutableState mutableState = this.hasItems;
            LazyListScope.item(lazyListScope, null, new ComposableLambda(-33612692, new LazyTitleContent(3, mutableState), true), 3);
        } else {
            // The item count, key adapter, content-type function and row lambda all read the same
            // list. A list of 3 gives 3 rows, with keys and types computed for indexes 0 to 2.
            lazyListScope.items(
                    list.size(),
                    new KeyedItemsAdapter(5, new KeyFunction(28), list),
                    new ContentTypeFunction(15, list),
                    new ComposableLambda(-632812321, new ListItemContent(list, this.onItemClick, this.dateFormat, this.selection, 1), true));
        }
        return Unit.INSTANCE;
    }
}
