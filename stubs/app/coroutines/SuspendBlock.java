package app.coroutines;

import app.callbacks.Callback;
import app.concurrent.Scope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stands for kotlin.coroutines.jvm.internal.SuspendLambda under its real member names. The
 * runtime's create adapts the real scope and continuation for the decompiled casts; the adapted
 * continuation hands a ResultHolder on as the real kotlin.Result.
 */
public abstract class SuspendBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements Callback {
    protected SuspendBlock(int arity, Callback completion) {
        super(arity, completion);
    }

    public abstract Callback create(Object value, Callback completion);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) create(Scope.of(value), Callback.of(completion));
    }
}
