/*
 * Coroutine body that flips the completed flag of one timetable event: it builds a new
 * TimetableEvent with every other field copied and passes it to the view model's
 * saveTimetableEvent. k copies the action through e and runs r once with Unit.
 */
package viewmodel;

import com.caldalia.fgckcommunion.data.local.TimetableEvent;
import kotlin.ResultKt;

/**
 * toggleTimetableComplete's body: the event is saved again with its completed flag flipped.
 */
public final class SaveTimetableEventAction extends m4.i implements u4.e_2 {
    public final AppViewModel viewModel;
    public final TimetableEvent event;
    public SaveTimetableEventAction(AppViewModel viewModel, TimetableEvent event, k4.c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.event = event;
    }

    @Override
    public final k4.c_2 e(Object scope, k4.c_2 completion) {
        return new SaveTimetableEventAction(this.viewModel, this.event, completion);
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((SaveTimetableEventAction) e((F4.x_2) scope, (k4.c_2) completion)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object result) {
        ResultKt.throwOnFailure(result);
        TimetableEvent e = this.event;
        // The event held here is not changed; a done event comes back undone, and an undone one
        // done.
        this.viewModel.saveTimetableEvent(new TimetableEvent(e.id, e.title, e.category, e.startTimeMs, e.endTimeMs, e.location, e.assignedTo, e.notes, e.recurrence, !e.completed));
        return kotlin.Unit.INSTANCE;
    }
}
