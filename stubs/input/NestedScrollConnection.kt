package input

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Stands for androidx.compose.ui.input.nestedscroll.NestedScrollConnection under an invented name,
 * whose onPreScroll takes (available, source), in the order Compose calls, with the offset packed in
 * a long (x high, y low bits) and returns the consumed offset packed the same way. The real
 * onPreScroll hands on to it.
 */
interface NestedScrollConnection : androidx.compose.ui.input.nestedscroll.NestedScrollConnection {
    fun onPreScroll(available: Long, source: Int): Long

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // A value class hashes to its value: the source's number.
        val consumed = onPreScroll((available.x.toRawBits().toLong() shl 32) or (available.y.toRawBits().toLong() and 0xFFFFFFFFL), source.hashCode())
        return Offset(Float.fromBits((consumed shr 32).toInt()), Float.fromBits(consumed.toInt()))
    }
}
