package functions;

/**
 * Stands for kotlin.jvm.functions.Function0 under the name whose method is invoke: the same type as
 * u4.a_2, so an action of either name passes where the other is expected.
 */
public interface NoArgAction extends u4.a_2 {
    @Override
    Object invoke();

    @Override
    default Object a() {
        return invoke();
    }
}
