package O0

import androidx.compose.ui.graphics.Color

/**
 * Stands for androidx.compose.ui.graphics.Color (a packed long): new q_2(value) is a boxed colour;
 * the statics work on packed values.
 */
class q_2(@JvmField val value: Long) {
    companion object {
        /** Color.Transparent. */
        @JvmField
        val i: Long = Color.Transparent.value.toLong()

        /** Color's $stable. */
        @JvmField
        val k: Int = 0

        /** color.copy(alpha = alpha). */
        @JvmStatic
        fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** Equality of two packed colours. */
        @JvmStatic
        fun c(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

        /** Color's toString of a packed colour. */
        @JvmStatic
        fun i(color: Long): String = Color(color.toULong()).toString()
    }
}
