package g4;

/** Stands for kotlin.Unit: field a is kotlin.Unit.INSTANCE itself. */
public final class o_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private o_2() {
    }
}
