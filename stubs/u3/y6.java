package u3;

import kotlin.LazyKt;

/** Stands for kotlin.LazyKt: b = lazy(initializer), synchronized. */
public final class y6 {
    private y6() {
    }

    public static g4.l_2 b(u4.a_2 initializer) {
        return new g4.l_2(LazyKt.lazy(initializer));
    }
}
