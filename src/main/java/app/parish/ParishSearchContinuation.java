/*
 * Carries the resumed result and a flag bit into ApiClient.queryParishes. It passes the suspension
 * marker through unchanged and wraps any other result in g4.k_2.
 */
package app.parish;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ParishSearchContinuation extends m4.c_2 {
    public Object result;
    public int label;
    public final ApiClient service;

    public ParishSearchContinuation(ApiClient service, m4.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Flags the call as resumed before re-entering the suspend function.
        label |= -2147483648;
        // Every value argument is null; this object is the last argument and holds the only state
        // passed in.
        Object parishes = service.queryParishes(null, null, null, null, this);

        if (parishes == CoroutineSingletons.COROUTINE_SUSPENDED) return parishes;

        return new g4.k_2(parishes);
    }
}
