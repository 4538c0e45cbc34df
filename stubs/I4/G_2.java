package I4;

import kotlin.coroutines.Continuation;

/** Stands for kotlinx.coroutines.flow.MutableSharedFlow: d = emit, q = tryEmit. */
public interface G_2 extends g_2, kotlinx.coroutines.flow.MutableSharedFlow<Object> {
    default Object d(Object value, Continuation continuation) {
        return emit(value, continuation);
    }

    default boolean q(Object value) {
        return tryEmit(value);
    }
}
