package app.callbacks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Stands for kotlin.coroutines.Continuation under another name: a k4.c_2, adapted the same way. */
public interface Callback extends k4.c_2 {
    static Callback of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof Callback) {
            return (Callback) continuation;
        }
        k4.c_2 adapted = k4.c_2.of(continuation);
        return new Callback() {
            @Override
            public CoroutineContext getContext() {
                return adapted.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                adapted.resumeWith(result);
            }
        };
    }
}
