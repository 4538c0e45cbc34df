package s0

import androidx.compose.material3.ColorScheme

/** Stands for material3 ColorScheme under R8's names: s = onSurfaceVariant (class-file field order), packed. */
class V_2(scheme: ColorScheme) {
    @JvmField
    val s: Long = scheme.onSurfaceVariant.value.toLong()
}
