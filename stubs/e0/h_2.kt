package e0

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Stands for LazyListScope under R8's names: the real scope of a LazyColumn or LazyRow, with
 * o = items(count, key, contentType, itemContent) and the static n = item(key, content) (mask bit 1:
 * key defaulted). Keys and content types are the Java's one-argument functions of the index.
 */
class h_2(private val real: LazyListScope) : lazylist.LazyListScope, LazyListScope by real {
    @Suppress("UNCHECKED_CAST")
    fun o(count: Int, key: Any?, contentType: Any?, content: D0.i) =
        real.items(count, key as ((Int) -> Any)?, contentType as? (Int) -> Any? ?: { null }, content.composable())

    override fun items(count: Int, key: Any?, contentType: Any?, content: D0.i) = o(count, key, contentType, content)

    companion object {
        @JvmStatic
        fun n(scope: h_2, key: Any?, content: D0.i, mask: Int) =
            scope.real.item(if (mask and 1 != 0) null else key, null, content.composable())
    }
}
