package app.text;

/** Stands for kotlin.text.StringsKt under another name: the same calls as D4.f_2. */
public final class StringSplitKt {
    private StringSplitKt() {
    }

    public static CharSequence trim(String text) {
        return D4.f_2.F(text);
    }

    public static String trimEnd(String text, char c) {
        return D4.f_2.H(text, c);
    }

    public static boolean isBlank(String text) {
        return D4.f_2.u(text);
    }
}
