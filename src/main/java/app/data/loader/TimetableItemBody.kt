/*
 * Draws a weekday card's label whose colour follows the shared day cell: the card matching the
 * cell turns white, the others take the primary colour.
 */
package app.data.loader

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import runtime.IntStateCell
import java.text.DateFormatSymbols

/** A day card of the timetable's day selector (TimetableItemContent): the weekday's short name, white on the selected card. */
class TimetableItemBody(@JvmField val day: Int, @JvmField val timetable: IntStateCell) : u4.e_2 {
    /**
     * shortWeekdays is indexed by Calendar's weekday numbers, 1 for Sunday to 7 for Saturday, in
     * an array of length 8, so a day above 7 throws.
     */
    private val body: @Composable () -> Unit = {
        val color = if (day == timetable.current()) Color.White else Color(AppColors.primary.toULong())
        Text(DateFormatSymbols.getInstance().shortWeekdays[day], Modifier.padding(horizontal = 14.dp, vertical = 8.dp), color)
    }

    /**
     * The changed flags pass through unchanged and must be an Int, or the cast fails.
     */
    @Suppress("UNCHECKED_CAST")
    override fun k(composer: Any?, changed: Any?): Any? = (body as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
}
