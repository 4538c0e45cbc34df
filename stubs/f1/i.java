package f1;

/** Stands for the type of ComposeUiNode.Constructor: holds the real node factory. */
public final class i extends v0.Holder<kotlin.jvm.functions.Function0<?>> {
    i(kotlin.jvm.functions.Function0<?> real) {
        super(real);
    }
}
