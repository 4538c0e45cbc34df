package runtime;

/** Stands for the runtime statics under an invented name: mutableStateOf and updateChangedFlags. */
public final class ComposeKt {
    private ComposeKt() {
    }

    /** A snapshot MutableState (structural equality) under every state name the files use. */
    public static v0.V_2 mutableStateOf(Object value) {
        return new v0.V_2(androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value,
                androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()));
    }

    public static int updateChangedFlags(int flags) {
        return v0.b_2.A(flags);
    }
}
