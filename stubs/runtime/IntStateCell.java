package runtime;

/** Stands for androidx.compose.runtime.MutableIntState read through current() (intValue); v0.a0_2 implements it. */
public interface IntStateCell extends androidx.compose.runtime.MutableIntState {
    default int current() {
        return getIntValue();
    }
}
