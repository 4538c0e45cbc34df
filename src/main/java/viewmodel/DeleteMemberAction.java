/*
 * Coroutine body that removes a member from the local roll, queues a MEMBER record built with the
 * true flag, refreshes the records and shows a message; k makes a fresh copy through e and runs r
 * once with Unit.
 */
package viewmodel;

import com.caldalia.fgckcommunion.data.local.CommunicantMember;
import kotlin.ResultKt;

/**
 * deleteMember's body: the member leaves the roll; the deletion is queued as a MEMBER record.
 */
public final class DeleteMemberAction extends m4.i implements u4.e_2 {
    public final AppViewModel viewModel;
    public final CommunicantMember member;
    public DeleteMemberAction(AppViewModel viewModel, CommunicantMember member, k4.c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.member = member;
    }

    @Override
    public final k4.c_2 e(Object scope, k4.c_2 completion) {
        return new DeleteMemberAction(this.viewModel, this.member, completion);
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((DeleteMemberAction) e((F4.x_2) scope, (k4.c_2) completion)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object result) {
        ResultKt.throwOnFailure(result);
        // The delete comes first, and the queued record is built from the member object this
        // action holds, not read back from the database.
        this.viewModel.database.memberDao().delete(this.member.a);
        this.viewModel.queue("MEMBER", this.member.a, this.viewModel.record(this.member, true));
        this.viewModel.refreshRecords();
        this.viewModel.showMessage("Deleted " + this.member.c);
        return kotlin.Unit.INSTANCE;
    }
}
