package f1;

/** Stands for the type of a ComposeUiNode setter (SetModifier, ...): holds the real setter. */
@SuppressWarnings("rawtypes")
public final class h_2 extends v0.Holder<kotlin.jvm.functions.Function2> {
    h_2(kotlin.jvm.functions.Function2 real) {
        super(real);
    }
}
