package lambdas;

/** Stands for rememberComposableLambda under a second invented name: D0.o_2.d. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static D0.i composableLambda(int key, Object block, runtime.Composer composer) {
        return D0.o_2.d(key, block, v0.n_2.wrap(composer));
    }
}
