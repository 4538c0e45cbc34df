package functions;

/** Stands for kotlin.jvm.functions.Function4. */
public interface NoteSaveCallback extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
