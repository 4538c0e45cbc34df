/*
 * Fills a LazyRow in one of two layouts chosen by kind. Kind 0 places the keyed item rows between
 * a leading and a trailing title item, all sharing the expanded state. Any other kind emits only
 * the rows, with no key function.
 */
package app.data.loader;

import androidx.compose.runtime.MutableState;
import java.util.List;

import app.notes.KeyFunction;
import app.notes.ContentTypeFunction;
import kotlin.Unit;
import functions.ActionFunction;
import kotlin.jvm.internal.Intrinsics;
import lambdas.ComposableLambda;
import lazylist.LazyListScope;
import lists.KeyedItems;

public final class LazyRowContent implements ActionFunction {
    public final List items;
    public final MutableState expanded;
    public final int kind;

    public LazyRowContent(List items, MutableState expanded, int kind) {
        this.kind = kind;
        this.items = items;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        LazyListScope lazyListScope = (LazyListScope) obj;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyRow");
                final MutableState mutableState = expanded;
                // The order of these three calls sets the visual order: leading title, then rows,
                // then trailing title, each built with its own LazyTitleContent or LazyItemBuilder
                // variant.
                LazyListScope.item(lazyListScope, null, new ComposableLambda(-219448134, new LazyTitleContent(0, mutableState), true), 3);
                lazyListScope.items(this.items.size(), new KeyedItems(29, new KeyFunction(25), this.items), new ContentTypeFunction(7, this.items), new ComposableLambda(-632812321, new LazyItemBuilder(this.items, mutableState, 0), true));
                LazyListScope.item(lazyListScope, null, new ComposableLambda(-595109085, new LazyTitleContent(1, mutableState), true), 3);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyRow");
                // No key function is passed here, unlike kind 0. The rows still get content types
                // and use builder variant 1 with the same expanded state.
                lazyListScope.items(this.items.size(), null, new ContentTypeFunction(12, this.items), new ComposableLambda(-632812321, new LazyItemBuilder(this.items, expanded, 1), true));
                return Unit.INSTANCE;
        }
    }
}
