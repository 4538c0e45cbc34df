package u4;

/** Stands for kotlin.jvm.functions.Function1 with R8's name n for invoke. */
public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object n(Object p1);

    @Override
    default Object invoke(Object p1) {
        return n(p1);
    }
}
