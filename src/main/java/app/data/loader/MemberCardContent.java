/*
 * Draws the body of a member card: a row holding a weighted column of text about the member,
 * followed by a dialog button and a sign button. j receives a card scope, a composer and a change
 * mask, and reads the member, signed count, dialog state and sign callback captured at
 * construction. Both click handlers are kept through composer.L and composer.g0 and are rebuilt
 * only when composer.g flags a changed input, so the button calls get the same handler instance
 * across calls when nothing changed.
 */
package app.data.loader;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.notes.EventActionCallback;
import app.ui.theme.AppColors;

import com.caldalia.fgckcommunion.data.local.CommunicantMember;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import outline.Outlines;

public final class MemberCardContent implements u4.f_2 {
    public final CommunicantMember member;
    public final u4.c_2 onSignClick;
    public final int signedCount;
    public final v0.V_2 dialogState;

    public MemberCardContent(CommunicantMember communicantMember, u4.c_2 onSignClick, int signedCount, v0.V_2 dialogState) {
        this.member = communicantMember;
        this.onSignClick = onSignClick;
        this.signedCount = signedCount;
        this.dialogState = dialogState;
    }

    @Override
    public final Object j(Object scopeArg, Object composerArg, Object changedArg) {
        c0.t_2 cardScope = (c0.t_2) scopeArg;
        v0.n_2 composer = (v0.n_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // The body is skipped only when the mask's bits 1 and 16 read as 16 and composer.B()
        // returns true, in which case composer.R() runs instead. For example, mask 16 gives 16 &
        // 17 = 16 and may skip, while a mask of 17 or 0 always draws.
        if ((changed & 17) == 16 && composer.B()) {
            composer.R();
        } else {
            // Row holding the member details column and the two action buttons
            H0.r_2 rowModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.e(H0.o_2.a, 1.0f), 12);
            c0.i0_2 rowPolicy = c0.g0_2.a(c0.j_2.f, H0.c_2.T, composer, 54);
            int rowHash = composer.P;
            v0.g0_2 rowLocals = composer.m();
            H0.r_2 rowMaterialized = H0.a_2.c(rowModifier, composer);
            f1.k_2.H.getClass();
            f1.i nodeFactory = f1.j_2.b;
            composer.Z();
            // Each node follows the same sequence: composer.Z(), then composer.l(nodeFactory) when
            // composer.O is set or composer.j0() otherwise, then the policy, locals and key hash
            // written through v0.b_2.x, with the materialized modifier last. The column below
            // repeats this with its own policy and hash.
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            v0.b_2.x(rowPolicy, f1.j_2.f, composer);
            v0.b_2.x(rowLocals, f1.j_2.e, composer);
            f1.h_2 setHash = f1.j_2.g;
            // The key hash is written when composer.O is set or when the value from composer.L()
            // differs from the hash read earlier, so an unchanged hash is not written again.
            if (composer.O || !Intrinsics.areEqual(composer.L(), Integer.valueOf(rowHash))) {
                Outlines.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
            }
            v0.b_2.x(rowMaterialized, f1.j_2.d, composer);
            float weight = 1.0f;
            if (weight <= 0.0d) {
                d0.a_2.a("invalid weight; must be greater than zero");
            }
            // A weight of 1.0 with the fill flag set lets the column take the row's remaining
            // width, while the buttons keep their own size.
            LayoutWeightElement weightElement = new LayoutWeightElement(weight, true);
            // Weighted column with the member's name, details and signed count
            c0.s_2 columnPolicy = c0.r_2.a(c0.j_2.c, H0.c_2.V, composer, 0);
            int columnHash = composer.P;
            v0.g0_2 columnLocals = composer.m();
            H0.r_2 columnModifier = H0.a_2.c(weightElement, composer);
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            v0.b_2.x(columnPolicy, f1.j_2.f, composer);
            v0.b_2.x(columnLocals, f1.j_2.e, composer);
            if (composer.O || !Intrinsics.areEqual(composer.L(), Integer.valueOf(columnHash))) {
                Outlines.setCompositeKeyHash(columnHash, composer, columnHash, setHash);
            }
            v0.b_2.x(columnModifier, f1.j_2.d, composer);
            CommunicantMember communicantMember = this.member;
            s0.v2_2.b(communicantMember.c, null, 0L, 0L, null, u1.k_2.O, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
            String phone = communicantMember.e;
            // isBlank treats an empty or whitespace-only phone as missing. For example, b = "A", d
            // = "B" and a phone of "  " yield "A  •  B  •  No Phone".
            if (StringsKt.isBlank(phone)) {
                phone = "No Phone";
            }
            String details = communicantMember.b + "  •  " + communicantMember.d + "  •  " + phone;
            v0.Q0_2 typographyLocal = s0.D2_2.a;
            q1.K_2 detailsStyle = ((s0.C2_2) composer.k(typographyLocal)).l;
            s0.v2_2.b(details, null, ((s0.V_2) composer.k(s0.X_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailsStyle, composer, 0, 0, 65530);
            // With signedCount 3 this reads "Signed Communions This Year: 3"; a count of zero is
            // shown as 0 rather than hidden.
            String signedText = "Signed Communions This Year: " + this.signedCount;
            q1.K_2 signedStyle = ((s0.C2_2) composer.k(typographyLocal)).o;
            s0.v2_2.b(signedText, null, AppColors.highlight, 0L, null, u1.k_2.N, null, 0L, null, null, 0L, 0, false, 0, 0, null, signedStyle, composer, 196992, 0, 65498);
            composer.p(true);
            composer.W(-1633490746);
            boolean memberChanged = composer.g(communicantMember);
            Object dialogAction = composer.L();
            v0.Q_2 emptySlot = v0.k_2.a;
            // The dialog handler is rebuilt when composer.g reports a different member or when the
            // slot still holds v0.k_2.a; otherwise the stored EventActionCallback is reused. The
            // dialog state is not part of the check, so a reused handler keeps the dialog state
            // captured when it was built.
            if (memberChanged || dialogAction == emptySlot) {
                dialogAction = new EventActionCallback(9, communicantMember, this.dialogState);
                composer.g0(dialogAction);
            }
            u4.a_2 onDialogClick = (u4.a_2) dialogAction;
            composer.p(false);
            s0.N1.i(onDialogClick, null, false, null, null, null, MemberCardButtons.dialogButtonContent, composer, 805306368, 510);
            composer.W(-1633490746);
            u4.c_2 signCallback = this.onSignClick;
            // The non-short-circuit | calls composer.g for both inputs on every pass, so the same
            // sequence of checks runs whichever input changed.
            boolean callbackChanged = composer.g(signCallback) | composer.g(communicantMember);
            Object signAction = composer.L();
            if (callbackChanged || signAction == emptySlot) {
                // DeferredAction pairs onSignClick with this card's member and the integer 1, and
                // it is rebuilt whenever either the callback or the member changes.
                signAction = new DeferredAction(signCallback, communicantMember, 1);
                composer.g0(signAction);
            }
            u4.a_2 onSign = (u4.a_2) signAction;
            composer.p(false);
            s0.N1.f(onSign, null, false, null, MemberCardButtons.signButtonContent, composer, 196608, 30);
            composer.p(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
