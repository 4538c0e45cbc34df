package app.state;

/** Stands for kotlin.coroutines.intrinsics.CoroutineSingletons under another name: the real COROUTINE_SUSPENDED. */
public final class SuspendState {
    public static final Object COROUTINE_SUSPENDED = l4.a_2.COROUTINE_SUSPENDED;

    private SuspendState() {
    }
}
