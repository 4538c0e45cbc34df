package app.notes;

import app.ui.screens.RollScreensKt;

import com.caldalia.fgckcommunion.data.local.CommunicantMember;

import functions.ActionFunction;

import java.util.List;
import java.util.Set;

/** A roll member's row in the door register (id 1), marked when its card is registered; a tap hands the member on. */
public final class NoteItemContent implements u4.g_2 {
    public final List items;
    public final Set ids;
    public final ActionFunction onClick;
    public final int id;

    public NoteItemContent(List items, Set ids, ActionFunction onClick, int id) {
        this.items = items;
        this.ids = ids;
        this.onClick = onClick;
        this.id = id;
    }

    @Override
    public final Object i(Object scope, Object index, Object composer, Object changed) {
        CommunicantMember member = (CommunicantMember) items.get(((Number) index).intValue());
        String detail = member.b + "  •  " + member.d + (ids.contains(member.b) ? "  •  Registered" : "");
        RollScreensKt.RecordRow(member.c, detail, () -> onClick.invoke(member), (v0.n_2) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
