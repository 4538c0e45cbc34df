package functions;

/** Stands for kotlin.jvm.functions.Function3. */
public interface ThreeArgAction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
