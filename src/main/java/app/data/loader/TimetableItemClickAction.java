package app.data.loader;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import functions.NoArgAction;
import runtime.IntStateCell;

/**
 * A day card's click in the timetable's day selector: the day becomes the listed one, and the
 * event picked for edit and the open editor of the day before are let go.
 */
public final class TimetableItemClickAction implements NoArgAction {
    public final int day;
    public final IntStateCell timetable;
    public final MutableState selection;
    public final MutableState highlight;

    public TimetableItemClickAction(int day, IntStateCell timetable, MutableState selection, MutableState highlight) {
        this.day = day;
        this.timetable = timetable;
        this.selection = selection;
        this.highlight = highlight;
    }

    @Override
    public final Object invoke() {
        this.timetable.setIntValue(this.day);
        this.selection.setValue(null);
        this.highlight.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
