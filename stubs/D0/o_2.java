package D0;

/** Stands for rememberComposableLambda(key, tracked = true, block) with R8's name d. */
public final class o_2 {
    private o_2() {
    }

    public static i d(int key, Object block, v0.n_2 composer) {
        i lambda = new i(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, new JavaBlock(block), composer, 0));
        composer.sync();
        return lambda;
    }
}
