/*
 * Coroutine body that deletes one timetable event by id, refreshes the records and shows "Event
 * deleted"; unlike the member and sign-off actions it queues nothing. e copies the action with a
 * new completion and k runs that copy's r with Unit.
 */
package viewmodel;

import kotlin.ResultKt;

/**
 * deleteTimetableEventById's body: removes the event from the timetable.
 */
public final class DeleteTimetableEventAction extends m4.i implements u4.e_2 {
    public final AppViewModel viewModel;
    public final String eventId;
    public DeleteTimetableEventAction(AppViewModel viewModel, String eventId, k4.c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.eventId = eventId;
    }

    @Override
    public final k4.c_2 e(Object scope, k4.c_2 completion) {
        return new DeleteTimetableEventAction(this.viewModel, this.eventId, completion);
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((DeleteTimetableEventAction) e((F4.x_2) scope, (k4.c_2) completion)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object result) {
        ResultKt.throwOnFailure(result);
        // All in r's single step, so the refresh and message follow the delete unless it throws.
        this.viewModel.database.timetableDao().delete(this.eventId);
        this.viewModel.refreshRecords();
        this.viewModel.showMessage("Event deleted");
        return kotlin.Unit.INSTANCE;
    }
}
