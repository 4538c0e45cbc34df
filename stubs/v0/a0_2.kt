package v0

import androidx.compose.runtime.MutableIntState

/** Stands for androidx.compose.runtime.MutableIntState: g() reads and h() writes intValue. */
class a0_2(real: MutableIntState) : runtime.IntStateCell, MutableIntState by real {
    fun g(): Int = intValue

    fun h(value: Int) {
        intValue = value
    }
}
