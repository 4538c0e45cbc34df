/*
 * A one-argument callback whose caseIndex decides what happens to a single shared state. Cases 0
 * and 2 fill a lazy row with category items that receive that state. Case 18 stores the given
 * string in upper case, cases 8 and 21 store a Boolean, and every other index stores the given
 * string unchanged. The caller must pair each caseIndex with a state that can hold the type its
 * case writes.
 */
package app.data.loader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.compose.items.ItemContentLambda;
import app.compose.lazy.ContentTypeLambda;
import app.notes.NoteContentType;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionCallback implements u4.c_2 {
    /**
     * Fixed at construction, so one instance always runs the same branch.
     */
    public final int caseIndex;
    /**
     * Written by whichever case runs; the item lambdas built in cases 0 and 2 also receive this
     * same state.
     */
    public final v0.V_2 state;

    public SelectionCallback(int caseIndex, v0.V_2 state) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object n(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        v0.V_2 state = this.state;
        switch (caseIndex) {
            case 0: {
                e0.h_2 scope = (e0.h_2) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyRow");
                // "All" followed by every category
                ArrayList list = (ArrayList) CollectionsKt.plus(CollectionsKt.listOf("All"), Categories.items);
                // The count includes the added "All" entry, so it is one more than the size of
                // Categories.items.
                int size = list.size();
                ContentTypeLambda contentType = new ContentTypeLambda(3, list);
                ItemContentLambda itemContent = new ItemContentLambda(3, list, state);
                // Items get a null key, and their content type and content are both built from the
                // same list. -632812321 and true go to D0.i with the item lambda, the same values
                // case 2 uses.
                scope.o(size, null, contentType, new D0.i(-632812321, itemContent, true));
                return unit;
            }
            case 1: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                List categories = Categories.items;
                // The null check runs first, so a null argument throws before the state changes.
                // The string cases below follow the same order.
                state.setValue(s);
                return unit;
            }
            case 2: {
                e0.h_2 scope = (e0.h_2) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyRow");
                List categories = Categories.items;
                // Unlike case 0, no "All" entry is added, so the count equals the size of
                // Categories.items.
                int size = categories.size();
                NoteContentType noteContentType = new NoteContentType(16, categories);
                // LazyItemBuilder gets the category list and the shared state, with 3 as its last
                // argument.
                LazyItemBuilder lazyItemBuilder = new LazyItemBuilder(categories, state, 3);
                scope.o(size, null, noteContentType, new D0.i(-632812321, lazyItemBuilder, true));
                return unit;
            }
            case 3: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                List categories = Categories.items;
                state.setValue(s);
                return unit;
            }
            case 4: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                List categories = Categories.items;
                state.setValue(s);
                return unit;
            }
            case 5: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                List categories = Categories.items;
                state.setValue(s);
                return unit;
            }
            case 6: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                List categories = Categories.items;
                state.setValue(s);
                return unit;
            }
            case 7: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                List categories = Categories.items;
                state.setValue(s);
                return unit;
            }
            case 8: {
                Boolean b = (Boolean) obj;
                // Case 8 writes a Boolean, so its state must accept one; a null argument throws on
                // this unboxing before the state is set.
                b.booleanValue();
                List categories = Categories.items;
                state.setValue(b);
                return unit;
            }
            case 9: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                List categories = Categories.items;
                state.setValue(s);
                return unit;
            }
            case 10: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                List categories = Categories.items;
                state.setValue(s);
                return unit;
            }
            case 11: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                List categories = Categories.items;
                state.setValue(s);
                return unit;
            }
            case 12: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                List categories = Categories.items;
                state.setValue(s);
                return unit;
            }
            case 13: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                List categories = Categories.items;
                state.setValue(s);
                return unit;
            }
            case 14: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                List categories = Categories.items;
                state.setValue(s);
                return unit;
            }
            case 15: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                List categories = Categories.items;
                state.setValue(s);
                return unit;
            }
            // Cases from here on do not read Categories.items; apart from 18 and 21, each stores
            // the given string unchanged.
            case 16: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                state.setValue(s);
                return unit;
            }
            case 17: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                state.setValue(s);
                return unit;
            }
            case 18: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                // Locale.ROOT keeps the result the same whatever the device language, so "grace"
                // becomes "GRACE" everywhere.
                String upperCase = s.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                state.setValue(upperCase);
                return unit;
            }
            case 19: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                state.setValue(s);
                return unit;
            }
            case 20: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                state.setValue(s);
                return unit;
            }
            case 21: {
                Boolean b = (Boolean) obj;
                // As in case 8, a null Boolean throws here before the state is written.
                b.booleanValue();
                state.setValue(b);
                return unit;
            }
            case 22: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                state.setValue(s);
                return unit;
            }
            case 23: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                state.setValue(s);
                return unit;
            }
            case 24: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                state.setValue(s);
                return unit;
            }
            case 25: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                state.setValue(s);
                return unit;
            }
            case 26: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                state.setValue(s);
                return unit;
            }
            case 27: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                state.setValue(s);
                return unit;
            }
            case 28: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                state.setValue(s);
                return unit;
            }
            // Any caseIndex above 28 or below 0 lands here and stores the string as given.
            default: {
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(s, "it");
                state.setValue(s);
                return unit;
            }
        }
    }
}
