package text;

/** Stands for kotlin.text.StringsKt under another name: isBlankText = isBlank, isNullOrBlank (inline in Kotlin). */
public final class StringSplitKt {
    private StringSplitKt() {
    }

    public static boolean isBlankText(String text) {
        return D4.f_2.u(text);
    }

    public static boolean isNullOrBlank(String text) {
        return text == null || D4.f_2.u(text);
    }
}
