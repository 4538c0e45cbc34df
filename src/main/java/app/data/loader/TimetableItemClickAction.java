package app.data.loader;

import kotlin.Unit;
import functions.NoArgAction;
import runtime.IntStateCell;
import runtime.MutableStateHolder;

/**
 * A day card's click in the timetable's day selector: the day becomes the listed one, and the
 * event picked for edit and the open editor of the day before are let go.
 */
public final class TimetableItemClickAction implements NoArgAction {
    public final int day;
    public final IntStateCell timetable;
    public final MutableStateHolder selection;
    public final MutableStateHolder highlight;

    public TimetableItemClickAction(int day, IntStateCell timetable, MutableStateHolder selection, MutableStateHolder highlight) {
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
