package app.functions;

/** Stands for kotlin.jvm.functions.Function2 (the invoke of a suspend lambda with its receiver). */
public interface SuspendTask extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
