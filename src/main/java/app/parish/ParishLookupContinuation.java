/*
 * Frame that resumes ApiClient.fetchParish: it stores the resumed value, sets the sign bit of
 * state and calls fetchParish again with itself as the continuation.
 */
package app.parish;

import app.core.ResultHolder;
import app.coroutines.SuspendFrame;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ParishLookupContinuation extends SuspendFrame {
    public Object result;
    public int state;
    public final ApiClient this$0;

    public ParishLookupContinuation(ApiClient client, SuspendFrame frame) {
        super(frame);
        this.this$0 = client;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        Object fetchParish = this.this$0.fetchParish(null, null, null, null, this);
        // A suspended marker passes straight up; any other value is wrapped in a ResultHolder.
        return fetchParish == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchParish : new ResultHolder(fetchParish);
    }
}
