@file:JvmName("H_2")

package I4

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Stands for kotlinx.coroutines.flow.SharedFlowKt: a = MutableSharedFlow; overflow is R8's unboxed enum (ordinal + 1). */
fun a(replay: Int, extraBufferCapacity: Int, overflow: Int): G_2 =
    SharedFlow(MutableSharedFlow(replay, extraBufferCapacity, BufferOverflow.entries[overflow - 1]))

private class SharedFlow(flow: MutableSharedFlow<Any?>) : G_2, MutableSharedFlow<Any?> by flow
