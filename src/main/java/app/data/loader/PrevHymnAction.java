package app.data.loader;

/** Moves the open hymn one back, down to the first. */
public final class PrevHymnAction implements u4.a_2 {
    public final int kind;
    public final v0.a0_2 index;

    public PrevHymnAction(int kind, v0.a0_2 index) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object a() {
        if (index.g() > 0) {
            index.h(index.g() - 1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
