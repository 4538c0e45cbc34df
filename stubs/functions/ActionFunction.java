package functions;

/** Stands for kotlin.jvm.functions.Function1. */
public interface ActionFunction extends lang.FunctionBase, kotlin.jvm.functions.Function1<Object, Object> {
}
