package app.data.loader;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Moves the open hymn one on, up to the last of the hymns. */
public final class NextHymnAction implements u4.a_2 {
    public final int kind;
    public final List hymns;
    public final v0.a0_2 index;

    public NextHymnAction(List hymns, v0.a0_2 index, int kind) {
        this.kind = kind;
        this.hymns = hymns;
        this.index = index;
    }

    @Override
    public final Object a() {
        if (index.g() < CollectionsKt.getLastIndex(hymns)) {
            index.h(index.g() + 1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
