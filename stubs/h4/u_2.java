package h4;

import java.util.List;

/** Stands for kotlin.collections.EmptyList: J is the empty list itself. */
public final class u_2 {
    public static final List J = kotlin.collections.CollectionsKt.emptyList();

    private u_2() {
    }
}
