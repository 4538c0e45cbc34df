package h4;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stands for kotlin.collections.CollectionsKt (its List part): f = listOf(vararg), e = listOf(one), d = lastIndex, i = throwCountOverflow. */
public final class n_2 {
    private n_2() {
    }

    public static List f(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List e(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static int d(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static void i() {
        CollectionsKt.throwCountOverflow();
    }
}
