/*
 * Writes a time chosen in a time picker back into a TimeState and keeps the stored date.
 */
package app.data.loader;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

import runtime.TimeState;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final TimeState state;

    public TimeSetListener(TimeState state) {
        this.state = state;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.state.getTimeMillis());
        calendar.set(11, hour);
        calendar.set(12, minute);
        // Seconds are zeroed, so 10:15:42 with a pick of 9:30 becomes 9:30:00 on the same day;
        // milliseconds are not reset.
        calendar.set(13, 0);
        this.state.setTimeMillis(calendar.getTimeInMillis());
    }
}
