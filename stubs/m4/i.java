package m4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stands for kotlin.coroutines.jvm.internal.SuspendLambda with R8's names: e = create,
 * k = invoke (from u4.e_2), r = invokeSuspend. It is a real SuspendLambda: the runtime's entries
 * (create, invokeSuspend, invoke) adapt the real scope and continuation for the decompiled casts,
 * and hand a g4.k_2 result on as the real kotlin.Result.
 */
public abstract class i extends kotlin.coroutines.jvm.internal.SuspendLambda implements k4.c_2 {
    protected i(int arity, k4.c_2 completion) {
        super(arity, completion);
    }

    public abstract k4.c_2 e(Object value, k4.c_2 completion);

    public abstract Object r(Object result);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) e(F4.x_2.of(value), k4.c_2.of(completion));
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return g4.k_2.out(r(result));
    }

    public Object invoke(Object receiver, Object completion) {
        return g4.k_2.out(((u4.e_2) this).k(F4.x_2.of(receiver), k4.c_2.of((Continuation<?>) completion)));
    }
}
