package D4;

import kotlin.text.StringsKt;

/** Stands for kotlin.text.StringsKt (its JVM part): l = toIntOrNull, j and i = replace, k = startsWith. */
public final class m_2 {
    private m_2() {
    }

    public static Integer l(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static String j(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String i(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    public static boolean k(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
