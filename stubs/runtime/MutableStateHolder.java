package runtime;

/** Stands for androidx.compose.runtime.MutableState; v0.V_2 is the implementation. */
public interface MutableStateHolder extends androidx.compose.runtime.MutableState<Object> {
}
