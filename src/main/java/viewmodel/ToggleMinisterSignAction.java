/*
 * Coroutine body that flips a registration's minister signature. The new state is the opposite of
 * the one held; it is written through setSigned and queued under SIGN_OFF as a rebuilt
 * registration. Then the records refresh and a message names the person. k copies the action
 * through e and runs r with Unit.
 */
package viewmodel;

import com.caldalia.fgckcommunion.data.local.CommunionRegistration;
import kotlin.ResultKt;

/**
 * toggleMinisterSign's body: the minister signs a registration, or takes the signature back; the
 * registration is queued for the records sync as a SIGN_OFF record.
 */
public final class ToggleMinisterSignAction extends m4.i implements u4.e_2 {
    public final AppViewModel viewModel;
    public final CommunionRegistration registration;
    public ToggleMinisterSignAction(AppViewModel viewModel, CommunionRegistration registration, k4.c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.registration = registration;
    }

    @Override
    public final k4.c_2 e(Object scope, k4.c_2 completion) {
        return new ToggleMinisterSignAction(this.viewModel, this.registration, completion);
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((ToggleMinisterSignAction) e((F4.x_2) scope, (k4.c_2) completion)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object result) {
        ResultKt.throwOnFailure(result);
        CommunionRegistration r = this.registration;
        boolean signed = !r.ministerSigned;
        this.viewModel.database.registrationDao().setSigned(r.id, signed);
        // The queued copy carries the new signed state, since the registration held here still has
        // the old one; its last argument is passed as false whatever the held registration had.
        this.viewModel.queue("SIGN_OFF", r.id, this.viewModel.record(new CommunionRegistration(r.id, r.serviceId, r.cardNumber, r.fullName, r.district, signed, false)));
        this.viewModel.refreshRecords();
        this.viewModel.showMessage((signed ? "Signed " : "Signature removed for ") + r.fullName);
        return kotlin.Unit.INSTANCE;
    }
}
