package m4;

import kotlin.coroutines.Continuation;

/**
 * Stands for kotlin.coroutines.jvm.internal.ContinuationImpl with invokeSuspend named r: the state
 * object of a suspend function that r re-enters.
 */
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements k4.c_2 {
    protected c_2(Continuation completion) {
        super(completion);
    }

    public abstract Object r(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return g4.k_2.out(r(result));
    }
}
