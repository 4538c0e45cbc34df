/*
 * Coroutine body that signs one district's registrations for a service in a single DAO call. It
 * then hands each returned registration to the view model's queue under the SIGN_OFF kind,
 * refreshes the records and reports the count. e copies the action with a new completion, k builds
 * that copy and runs r with Unit, and r does the work.
 */
package viewmodel;

import com.caldalia.fgckcommunion.data.local.CommunionRegistration;

import java.util.List;
import kotlin.ResultKt;

/**
 * batchSignDistrict's body: the minister signs every unsigned registration of one district at the
 * service; each is queued as a SIGN_OFF record.
 */
public final class BatchSignDistrictAction extends m4.i implements u4.e_2 {
    public final AppViewModel viewModel;
    public final String serviceId;
    public final String district;
    public BatchSignDistrictAction(AppViewModel viewModel, String serviceId, String district, k4.c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.serviceId = serviceId;
        this.district = district;
    }

    @Override
    public final k4.c_2 e(Object scope, k4.c_2 completion) {
        return new BatchSignDistrictAction(this.viewModel, this.serviceId, this.district, completion);
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((BatchSignDistrictAction) e((F4.x_2) scope, (k4.c_2) completion)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object result) {
        ResultKt.throwOnFailure(result);
        // Only the registrations that signDistrict returns are queued and counted, so an empty
        // list still refreshes and reports "Signed 0 in" the district.
        List<CommunionRegistration> signed = this.viewModel.database.registrationDao().signDistrict(this.serviceId, this.district);
        for (CommunionRegistration r : signed) {
            this.viewModel.queue("SIGN_OFF", r.id, this.viewModel.record(r));
        }
        this.viewModel.refreshRecords();
        this.viewModel.showMessage("Signed " + signed.size() + " in " + this.district);
        return kotlin.Unit.INSTANCE;
    }
}
