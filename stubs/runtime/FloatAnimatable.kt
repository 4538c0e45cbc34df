package runtime

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/** Stands for androidx.compose.runtime.MutableFloatState: snapTo sets floatValue at once. */
class FloatAnimatable(initial: Float) : MutableFloatState by mutableFloatStateOf(initial) {
    fun snapTo(value: Float) {
        floatValue = value
    }
}
