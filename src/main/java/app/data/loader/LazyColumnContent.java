/*
 * Fills a LazyColumn with two sections. The first is an optional list of event rows introduced by
 * a hint item. The second is an archived section that always starts with a header, then shows
 * either the archived rows or a single placeholder item. Each row list gets per-item keys and
 * content types, and its rows render through composable lambdas that receive the ids set and click
 * callback, or the date format.
 */
package app.data.loader;

import androidx.compose.runtime.MutableState;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Set;

import app.notes.KeyFunction;
import app.notes.ContentTypeFunction;
import app.notes.NoteItemContent;
import kotlin.Unit;
import events.EventItemContent;
import functions.ActionFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import lambdas.ComposableLambda;
import lazylist.LazyListScope;

public final class LazyColumnContent implements ActionFunction {
    public final List events;
    public final List pinned;
    public final List archived;
    public final MutableState query;
    public final Set ids;
    public final ActionFunction onClick;
    public final SimpleDateFormat dateFormat;

    public LazyColumnContent(List events, List pinned, List archived, MutableState query, Set ids, ActionFunction onClick, SimpleDateFormat dateFormat) {
        this.events = events;
        this.pinned = pinned;
        this.archived = archived;
        this.query = query;
        this.ids = ids;
        this.onClick = onClick;
        this.dateFormat = dateFormat;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        List eventsList = this.events;
        // The event section appears only when events is non-empty and either the query text is
        // non-blank or pinned is empty. For example, 2 events, a blank query and 1 pinned entry
        // show nothing here, while the same with no pinned entries shows the hint and both rows.
        // query must hold a String for the cast.
        if (!eventsList.isEmpty() && (!StringsKt.isBlank((String) this.query.getValue()) || this.pinned.isEmpty())) {
            LazyListScope.item(lazyListScope, null, HubTileLambdas.searchBarHint, 3);
            lazyListScope.items(
                    eventsList.size(),
                    new KeyedItemsAdapter(0, new KeyFunction(23), eventsList),
                    new ContentTypeFunction(8, eventsList),
                    new ComposableLambda(-632812321, new NoteItemContent(eventsList, this.ids, this.onClick, 1), true));
        }
        final List archivedList = this.archived;
        LazyListScope.item(lazyListScope, null, new ComposableLambda(-10443758, new HeaderContent(0, archivedList), true), 3);
        // The placeholder and the archived rows are exclusive, and both follow the header because
        // items appear in emission order.
        if (archivedList.isEmpty()) {
            LazyListScope.item(lazyListScope, null, HubTileLambdas.pendingBadge, 3);
        } else {
            lazyListScope.items(
                    archivedList.size(),
                    new KeyedItemsAdapter(1, new KeyFunction(24), archivedList),
                    new ContentTypeFunction(9, archivedList),
                    new ComposableLambda(-632812321, new EventItemContent(1, archivedList, this.dateFormat), true));
        }
        return Unit.INSTANCE;
    }
}
