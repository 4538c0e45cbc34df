package j0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Stands for RoundedCornerShapeKt: a(radius) = RoundedCornerShape(radius.dp), the radius in dp (not percent). */
object e_2 {
    @JvmStatic
    fun a(radius: Int) = d_2(RoundedCornerShape(radius.dp))
}
