package runtime;

/** Stands for a MutableState holding a Boolean (mutableStateOf(true)); v0.V_2 is the implementation. */
public interface MutableBooleanState extends androidx.compose.runtime.MutableState<Object> {
}
