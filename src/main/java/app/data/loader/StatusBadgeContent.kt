package app.data.loader

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.caldalia.fgckcommunion.data.local.ChurchRequestEntity

/** A church request card's status badge (ChurchRequestCard): the status in the badge's colour. */
class StatusBadgeContent(@JvmField val kind: Int, @JvmField val color: Long, @JvmField val entity: ChurchRequestEntity) : u4.e_2 {
    private val badge: @Composable () -> Unit = {
        Text(entity.status, Modifier.padding(horizontal = 8.dp, vertical = 2.dp), Color(color.toULong()), 11.sp, fontWeight = FontWeight.Bold)
    }

    // The badge is a lambda of its own: the card's changed flags say nothing of it, so it gets none and redraws when the status does.
    @Suppress("UNCHECKED_CAST")
    override fun k(composer: Any?, changed: Any?): Any? = (badge as (Composer, Int) -> Unit)(composer as Composer, 0)
}
