/*
 * Frame that resumes ApiClient.sendBatch: it stores the resumed value, sets the sign bit of state
 * and calls sendBatch again with itself as the continuation.
 */
package app.parish;

import app.core.ResultHolder;
import app.coroutines.SuspendFrame;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RequestListContinuation extends SuspendFrame {
    public Object result;
    public int state;
    public final ApiClient this$0;

    public RequestListContinuation(ApiClient client, SuspendFrame frame) {
        super(frame);
        this.this$0 = client;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        Object sendBatch = this.this$0.sendBatch(null, null, null, null, this);
        // A suspended marker passes straight up; any other value is wrapped in a ResultHolder.
        return sendBatch == CoroutineSingletons.COROUTINE_SUSPENDED ? sendBatch : new ResultHolder(sendBatch);
    }
}
