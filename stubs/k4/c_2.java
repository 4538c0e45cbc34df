package k4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Stands for kotlin.coroutines.Continuation. of() adapts a real continuation for the decompiled
 * casts; the adapter hands results on, turning a g4.k_2 into the real boxed kotlin.Result.
 */
public interface c_2 extends Continuation<Object> {
    static c_2 of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof c_2) {
            return (c_2) continuation;
        }
        Continuation<Object> real = (Continuation<Object>) continuation;
        return new c_2() {
            @Override
            public CoroutineContext getContext() {
                return real.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                real.resumeWith(g4.k_2.out(result));
            }

            @Override
            public String toString() {
                return real.toString();
            }
        };
    }
}
