package h4;

import kotlin.collections.CollectionsKt;

/** Stands for kotlin.collections.CollectionsKt (its Iterables part): k = collectionSizeOrDefault(it, 10). */
public final class o_2 {
    private o_2() {
    }

    public static int k(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
