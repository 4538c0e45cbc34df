package h4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Stands for kotlin.collections.CollectionsKt (its collections part): D = sortedWith, A = plus,
 * s = first, r = drop(1), x = joinToString$default without limit and truncated.
 */
public final class m_2 {
    private m_2() {
    }

    public static List D(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static ArrayList A(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    public static Object s(List list) {
        return CollectionsKt.first(list);
    }

    public static List r(Iterable iterable) {
        return CollectionsKt.drop(iterable, 1);
    }

    /** joinToString$default: each bit of mask set takes that parameter's default (limit and truncated, dropped by R8, always do). */
    public static String x(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
