/*
 * Supplies the body of a LazyColumn block in one of two layouts, chosen by which constructor built
 * the object. The first constructor sets kind 0, and n() then emits one unkeyed run of items from
 * listHistorySection through HymnItemContent. The second sets kind 1, and n() emits a keyed run
 * through HymnDateItemContent. If the second list is non-empty, it then adds a header and a
 * further keyed run through ListItemContent. Several fields are typed Object and hold different
 * types per kind, and n() casts them to match its branch.
 */
package app.data.loader;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.List;

import bible.BibleEdition;
import app.content.NoteRepository;
import app.notes.GetNoteSheetHeaderData;
import app.notes.ItemContentType;
import app.notes.ListItemContent;
import kotlin.jvm.internal.Intrinsics;

public final class HymnListContent implements u4.c_2 {

    /**
     * Set to 0 by the first constructor and 1 by the second; n() treats any non-zero value as the
     * second layout.
     */
    public final int kind;
    public final List listHistorySection;
    /**
     * Holds a BibleEdition under kind 0 and a List of extra entries under kind 1; dateFormat,
     * context, dialogState and onDialogAction also change type by kind, so casting one to the
     * other kind's type throws ClassCastException.
     */
    public final Object headerData;
    public final u4.c_2 onItemClick;
    public final Object dateFormat;
    public final Object context;
    public final v0.V_2 listState;
    public final Object dialogState;
    public final Object onDialogAction;

    public HymnListContent(
            List listHistorySection,
            BibleEdition headerData,
            u4.c_2 onItemClick,
            v0.a0_2 dateFormat,
            v0.a0_2 context,
            v0.V_2 listState,
            v0.V_2 dialogState,
            v0.V_2 onDialogAction
    ) {
        this.kind               = 0;
        this.listHistorySection  = listHistorySection;
        this.headerData          = headerData;
        this.onItemClick         = onItemClick;
        this.dateFormat          = dateFormat;
        this.context             = context;
        this.listState           = listState;
        this.dialogState         = dialogState;
        this.onDialogAction      = onDialogAction;
    }

    @Override
    public final Object n(Object scope) {
        if (kind == 0) {
            e0.h_2 lazyColumn = (e0.h_2) scope;
            Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
            List items = this.listHistorySection;
            // Passes null as the key argument, unlike the kind 1 runs, which pass HymnItemKey
            // instances; an empty list gives a count of 0.
            lazyColumn.o(items.size(), null, new ItemContentType(2, items), new D0.i(-632812321, new HymnItemContent(items, (BibleEdition) this.headerData, this.onItemClick, (v0.a0_2) this.dateFormat, (v0.a0_2) this.context, this.listState, (v0.V_2) this.dialogState, (v0.V_2) this.onDialogAction), true));
            return kotlin.Unit.INSTANCE;
        }

        e0.h_2 lazyColumn = (e0.h_2) scope;
        Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
        GetNoteSheetHeaderData onExportClick = new GetNoteSheetHeaderData(29);
        List items = this.listHistorySection;
        int size = items.size();
        HymnItemKey entries$iv = new HymnItemKey(6, onExportClick, items);
        ItemContentType contentType = new ItemContentType(17, items);
        u4.c_2 items$iv = this.onItemClick;
        lazyColumn.o(size, entries$iv, contentType, new D0.i(-632812321, new HymnDateItemContent(items, this.listState, (SimpleDateFormat) this.dateFormat, (Context) this.context, (NoteRepository) this.dialogState, items$iv), true));

        List onDialogAction = (List) this.headerData;
        // The header and the second run are skipped entirely when this list is empty, so a kind 1
        // object with no extra entries emits only the first run.
        if (!onDialogAction.isEmpty()) {
            e0.h_2.n(lazyColumn, null, new D0.i(41644087, new HeaderContent(1, onDialogAction), true), 3);
            HymnItemKeyFactory entries$iv2 = new HymnItemKeyFactory(0);
            int size2 = onDialogAction.size();
            HymnItemKey items$iv2 = new HymnItemKey(7, entries$iv2, onDialogAction);
            ItemContentType $composer$iv2 = new ItemContentType(18, onDialogAction);
            // Added after the header call; dialogState is the same NoteRepository handed to
            // HymnDateItemContent in the first run.
            lazyColumn.o(size2, items$iv2, $composer$iv2, new D0.i(-632812321, new ListItemContent(onDialogAction, (u4.f_2) this.onDialogAction, (NoteRepository) this.dialogState, 2), true));
        }

        return kotlin.Unit.INSTANCE;
    }

    public HymnListContent(List items, List headerData, v0.V_2 listState, SimpleDateFormat dateFormat, Context context, NoteRepository dialogState, u4.c_2 onItemClick, u4.f_2 onDialogAction) {
        this.kind            = 1;
        this.listHistorySection  = items;
        this.headerData          = headerData;
        this.listState           = listState;
        this.dateFormat          = dateFormat;
        this.context             = context;
        this.dialogState         = dialogState;
        this.onItemClick         = onItemClick;
        this.onDialogAction      = onDialogAction;
    }
}
