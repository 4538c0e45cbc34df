package v0;

/** Stands for the runtime statics R8 merged here: x = Updater.set, A = updateChangedFlags. */
public final class b_2 {
    private b_2() {
    }

    /** Sets a node property when inserting or when the remembered value differs. */
    public static void x(Object value, f1.h_2 setter, n_2 composer) {
        Object real = Holder.unwrap(value);
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), real)) {
            composer.updateRememberedValue(real);
            composer.apply(real, setter.real);
        }
        composer.sync();
    }

    public static int A(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
