/*
 * Opens a system date or time picker seeded from a TimeState. Kind 0 shows a DatePickerDialog and
 * any other kind a TimePickerDialog. The matching listener writes the user's choice back into the
 * same TimeState.
 */
package app.data.loader;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.util.Calendar;

import kotlin.Unit;
import functions.NoArgAction;
import runtime.TimeState;

public final class ShowPickerAction implements NoArgAction {
    public final Context context;
    public final TimeState timeState;
    public final int kind;

    public ShowPickerAction(Context context, TimeState timeState, int kind) {
        this.kind = kind;
        this.context = context;
        this.timeState = timeState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(this.timeState.getTimeMillis());
                DateSetListener listener = new DateSetListener(this.timeState);
                DatePickerDialog dialog = new DatePickerDialog(this.context, listener, 
                    calendar.get(1), calendar.get(2), calendar.get(5));
                dialog.show();
                return Unit.INSTANCE;
            default:
                Calendar timeCalendar = Calendar.getInstance();
                timeCalendar.setTimeInMillis(this.timeState.getTimeMillis());
                TimeSetListener timeListener = new TimeSetListener(this.timeState);
                TimePickerDialog timeDialog = new TimePickerDialog(this.context, timeListener, 
                    timeCalendar.get(11), timeCalendar.get(12), false);
                timeDialog.show();
                return Unit.INSTANCE;
        }
    }
}
