package app.data.loader

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.HeritageArticle
import app.content.PceaLesson
import app.parish.RemoteChurchRequest
import app.ui.screens.ReadingRow
import app.ui.theme.AppColors
import com.caldalia.fgckcommunion.data.local.ChurchRequestEntity
import functions.ActionFunction
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A row of a lazy list, in two shapes (loader.md M17): LazyColumnListContent's church request (kind 1
 * with the date format and selection): its card drawn by ChurchRequestCard, outlined while it is
 * the selected one, and who sent it when, a click handing the request to onClick; and
 * LazyListContent's reading rows: kind 0 a lesson, any other a heritage article, a tap handing the
 * item to onClick.
 */
class ListItemContent private constructor(
    @JvmField val items: List<*>,
    private val onClick: Any,
    @JvmField val dateFormat: SimpleDateFormat?,
    @JvmField val selection: MutableState<Any?>?,
    @JvmField val kind: Int,
) : u4.g_2 {
    constructor(items: List<*>, onClick: ActionFunction, dateFormat: SimpleDateFormat, selection: MutableState<Any?>, kind: Int) :
        this(items, onClick as Any, dateFormat, selection, kind)

    constructor(items: List<*>, onClick: u4.c_2, kind: Int) : this(items, onClick, null, null, kind)

    @Composable
    private fun ReadingRow(index: Int) {
        val item = items[index]
        if (kind == 0) {
            ReadingRow((item as PceaLesson).title, item.scriptureRef, DeferredAction(onClick as u4.c_2, item, kind))
        } else {
            val article = item as HeritageArticle
            ReadingRow(article.title, article.era + " · " + article.subtitle, DeferredAction(onClick as u4.c_2, item, kind))
        }
    }

    @Composable
    private fun RequestRow(index: Int) = Column {
        val request = items[index] as RemoteChurchRequest
        val color = when (request.status) {
            "CONFIRMED" -> AppColors.highlight
            "PENDING" -> AppColors.accent
            else -> AppColors.primary
        }
        val border = if (selection!!.value == request) BorderStroke(2.dp, Color(AppColors.selected.toULong())) else null
        Card({ (onClick as ActionFunction).invoke(request) }, Modifier.fillMaxWidth().padding(top = 8.dp), border = border) {
            D0.o_2.d(-1_318_410_529, ChurchRequestCard(entityOf(request), color), v0.n_2.wrap(currentComposer))
                .composable<@Composable ColumnScope.() -> Unit>()(this)
        }
        Text("From ${request.requesterName} · ${request.requesterPhone} · ${dateFormat!!.format(Date(request.createdAtMs))}", fontSize = 11.sp)
    }

    @Suppress("UNCHECKED_CAST")
    override fun i(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val row: @Composable () -> Unit = { if (dateFormat == null) ReadingRow(index as Int) else RequestRow(index as Int) }
        return (row as (Composer, Int) -> Unit)(composer as Composer, 0)
    }

    companion object {
        /** A request as its card shows it: the type as the title, the preferred time, the details and the clergy's response. */
        @JvmStatic
        fun entityOf(request: RemoteChurchRequest) = ChurchRequestEntity(
            request.id, request.requestType, request.preferredDateTime, request.details, request.clergyResponse, request.status, request.createdAtMs
        )
    }
}
