package F4;

import kotlinx.coroutines.CoroutineScope;

/** Stands for kotlinx.coroutines.CoroutineScope. of() adapts a real scope for the decompiled casts. */
public interface x_2 extends CoroutineScope {
    static Object of(Object scope) {
        if (scope instanceof CoroutineScope && !(scope instanceof x_2)) {
            CoroutineScope real = (CoroutineScope) scope;
            return (x_2) real::getCoroutineContext;
        }
        return scope;
    }
}
