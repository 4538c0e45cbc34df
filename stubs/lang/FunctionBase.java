package lang;

/** Stands for kotlin.Function, the marker every function type extends. */
public interface FunctionBase extends kotlin.Function<Object> {
}
