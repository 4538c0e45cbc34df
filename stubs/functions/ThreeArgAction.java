package functions;

/** Stands for kotlin.jvm.functions.Function3. */
public interface ThreeArgAction extends lang.FunctionBase, kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
