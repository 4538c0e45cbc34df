package app.data.loader;

import androidx.compose.runtime.MutableState;
import com.caldalia.fgckcommunion.data.local.TimetableEvent;

import java.util.Calendar;
import java.util.UUID;

import kotlin.Unit;
import functions.ActionFunction;
import functions.NoArgAction;
import runtime.IntStateCell;
import runtime.TimeState;

/**
 * The event editor's Save (TimetableEventCard): the event built from the form goes to onAction, an
 * edited event keeping its id, length and done flag; the day selector moves to its weekday, and the
 * editor closes (the picked event and the open flag are cleared).
 */
public final class TimetableEventDraft implements NoArgAction {
    public final TimetableEvent event;
    public final ActionFunction onAction;
    public final MutableState selected;
    public final MutableState expanded;
    public final TimeState timeState;
    public final MutableState editing;
    public final MutableState note;
    public final MutableState visible;
    public final MutableState onDismiss;
    public final MutableState onSave;
    public final IntStateCell state;
    public final MutableState draft;

    public TimetableEventDraft(TimetableEvent event, ActionFunction onAction, MutableState selected, MutableState expanded, TimeState timeState, MutableState editing, MutableState note, MutableState visible, MutableState onDismiss, MutableState onSave, IntStateCell state, MutableState draft) {
        this.event = event;
        this.onAction = onAction;
        this.selected = selected;
        this.expanded = expanded;
        this.timeState = timeState;
        this.editing = editing;
        this.note = note;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.onSave = onSave;
        this.state = state;
        this.draft = draft;
    }

    @Override
    public final Object invoke() {
        TimetableEvent old = this.event;
        long start = this.timeState.getTimeMillis();
        // One hour unless the edited event had another length.
        long length = old == null ? 3600000L : old.endTimeMs - old.startTimeMs;
        String id = old == null ? UUID.randomUUID().toString() : old.id;
        this.onAction.invoke(new TimetableEvent(id, ((String) this.selected.getValue()).trim(), (String) this.expanded.getValue(), start, start + length,
                (String) this.editing.getValue(), (String) this.note.getValue(), (String) this.visible.getValue(), (String) this.onDismiss.getValue(),
                old != null && old.completed));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        this.state.setIntValue(calendar.get(Calendar.DAY_OF_WEEK));
        this.onSave.setValue(null);
        this.draft.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
