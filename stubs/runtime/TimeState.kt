package runtime

import androidx.compose.runtime.MutableLongState

/** Stands for androidx.compose.runtime.MutableLongState holding a time in milliseconds. */
class TimeState(real: MutableLongState) : MutableLongState by real {
    var timeMillis: Long
        get() = longValue
        set(value) {
            longValue = value
        }
}
