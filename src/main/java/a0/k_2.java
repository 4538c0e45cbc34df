/*
 * Holds one G_2 built by H_2.a(0, 16, 2), exposes it through j_2, and offers a suspending send (b)
 * and a non-suspending send (c).
 */
package a0;

import I4.G_2;
import I4.H_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class k_2 implements j_2 {
    public final G_2 a = H_2.a(0, 16, 2);

    @Override
    public final I4.g_2 a() {
        return a;
    }

    public final Object b(i event, m4.c_2 continuation) {
        Object result = a.d(event, continuation);
        // Returning the suspension marker lets the caller's coroutine resume later; any other
        // result completes with Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    public final void c(i event) {
        a.q(event);
    }
}
