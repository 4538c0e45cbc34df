package app.ui.actions

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.caldalia.fgckcommunion.data.local.ChurchRequestEntity

/** The clergy's response in a church request card's response box (ChurchRequestCard, kind 6). */
class CardContentLambda(@JvmField val kind: Int, @JvmField val entity: ChurchRequestEntity) : u4.e_2 {
    private val response: @Composable () -> Unit = {
        Text("Response: " + entity.response, Modifier.padding(8.dp), fontSize = 12.sp)
    }

    // As in StatusBadgeContent: none of the card's changed flags, so a new response redraws.
    @Suppress("UNCHECKED_CAST")
    override fun k(composer: Any?, changed: Any?): Any? = (response as (Composer, Int) -> Unit)(composer as Composer, 0)
}
