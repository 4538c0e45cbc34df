package u4;

/** Stands for kotlin.jvm.functions.Function0 with R8's name a for invoke. */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
