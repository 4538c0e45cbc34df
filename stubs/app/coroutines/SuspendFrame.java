package app.coroutines;

import app.callbacks.Callback;
import kotlin.coroutines.Continuation;

/**
 * Stands for kotlin.coroutines.jvm.internal.ContinuationImpl under its real member names: the state
 * object of a suspend function. Its completion is adapted, so a ResultHolder leaves as the real kotlin.Result.
 */
public abstract class SuspendFrame extends kotlin.coroutines.jvm.internal.ContinuationImpl implements Callback {
    protected SuspendFrame(Continuation completion) {
        super(Callback.of(completion));
    }
}
