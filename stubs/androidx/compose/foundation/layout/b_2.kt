package androidx.compose.foundation.layout

import androidx.compose.ui.unit.dp

/** Stands for PaddingKt under R8's name: h = padding(all), i = padding(horizontal, vertical), in dp. */
object b_2 {
    @JvmStatic
    fun h(modifier: Any?, all: Float) = H0.r_2(H0.r_2.unwrap(modifier).padding(all.dp))

    @JvmStatic
    fun i(modifier: Any?, horizontal: Float, vertical: Float) =
        H0.r_2(H0.r_2.unwrap(modifier).padding(horizontal.dp, vertical.dp))
}
