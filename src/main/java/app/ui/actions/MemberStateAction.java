package app.ui.actions;

import com.caldalia.fgckcommunion.data.local.CommunicantMember;

/**
 * Remembered click action of a member card's dialog button: puts the member into the dialog state,
 * which opens the member's dialog.
 */
public final class MemberStateAction implements u4.a_2 {
    public final int id;
    public final CommunicantMember member;
    public final v0.V_2 dialogState;

    public MemberStateAction(int id, CommunicantMember member, v0.V_2 dialogState) {
        this.id = id;
        this.member = member;
        this.dialogState = dialogState;
    }

    @Override
    public final Object a() {
        this.dialogState.setValue(this.member);
        return g4.o_2.a;
    }
}
