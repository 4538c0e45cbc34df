package functions;

/** Stands for kotlin.jvm.functions.Function0. */
public interface NoArgAction extends lang.FunctionBase, kotlin.jvm.functions.Function0<Object> {
}
