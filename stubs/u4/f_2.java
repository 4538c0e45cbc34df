package u4;

/**
 * Stands for kotlin.jvm.functions.Function3 with R8's name j for invoke. It is functions.ThreeArgAction
 * too (the same type under its invented name), so a u4.f_2 passes where a ThreeArgAction is expected.
 */
public interface f_2 extends functions.ThreeArgAction {
    Object j(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return j(p1, p2, p3);
    }
}
