package functions;

/**
 * Stands for kotlin.jvm.functions.Function1 under the name whose method is invoke: the same type as
 * u4.c_2, so a one-argument action of either name passes where the other is expected.
 */
public interface ActionFunction extends u4.c_2 {
    @Override
    Object invoke(Object p1);

    @Override
    default Object n(Object p1) {
        return invoke(p1);
    }
}
