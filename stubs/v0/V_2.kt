package v0

import androidx.compose.runtime.MutableState

/**
 * Stands for androidx.compose.runtime.MutableState, and is the one implementation of every
 * mutable state the files make: it hands each read and write to a real snapshot state, so
 * recomposition follows them.
 */
class V_2(real: MutableState<Any?>) : MutableState<Any?> by real
