package g4;

/** Stands for kotlin.Function, the marker every function type extends. */
public interface c_2 extends kotlin.Function<Object> {
}
