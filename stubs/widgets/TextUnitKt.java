package widgets;

/** Stands for TextUnitKt under an invented name: the same as u3.K_2. */
public final class TextUnitKt {
    private TextUnitKt() {
    }

    public static long sp(int value) {
        return u3.K_2.b(value);
    }

    public static long spFromDouble(double value) {
        return u3.K_2.a(value);
    }
}
