/*
 * Writes a date chosen in a date picker back into a TimeState and keeps the stored time of day.
 */
package app.data.loader;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import runtime.TimeState;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final TimeState state;

    public DateSetListener(TimeState state) {
        this.state = state;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.state.getTimeMillis());
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The picker's month is
        // zero-based like Calendar's, so it is stored as given.
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, dayOfMonth);
        this.state.setTimeMillis(calendar.getTimeInMillis());
    }
}
