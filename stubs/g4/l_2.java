package g4;

/** Stands for kotlin.SynchronizedLazyImpl, the lazy value that kotlin.LazyKt.lazy makes; it hands on to it. */
public final class l_2 implements e_2 {
    private final kotlin.Lazy<Object> lazy;

    public l_2(kotlin.Lazy<Object> lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
