package app.concurrent;

import kotlinx.coroutines.CoroutineScope;

/** Stands for kotlinx.coroutines.CoroutineScope under another name: an F4.x_2. of() adapts a real scope. */
public interface Scope extends F4.x_2 {
    static Object of(Object scope) {
        if (scope instanceof CoroutineScope && !(scope instanceof Scope)) {
            CoroutineScope real = (CoroutineScope) scope;
            return (Scope) real::getCoroutineContext;
        }
        return scope;
    }
}
