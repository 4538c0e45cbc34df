package lambdas;

/** Stands for rememberComposableLambda under an invented name: D0.o_2.d. */
public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    public static D0.i rememberComposableLambda(int key, Object block, runtime.Composer composer) {
        return D0.o_2.d(key, block, v0.n_2.wrap(composer));
    }
}
