package h4;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Stands for kotlin.collections.SetsKt: q = setOf(vararg). */
public final class l_2 {
    private l_2() {
    }

    public static Set q(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
