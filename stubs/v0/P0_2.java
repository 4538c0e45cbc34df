package v0;

/** Stands for androidx.compose.runtime.State. */
public interface P0_2 extends androidx.compose.runtime.State<Object> {
}
