package D4;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * Stands for kotlin.text.StringsKt: u = isBlank, F = trim, H = trimEnd(chars), A and z = split,
 * r = indexOf, p = lastIndex, n = drop.
 */
public final class f_2 {
    private f_2() {
    }

    public static boolean u(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence F(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String H(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    public static List A(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List z(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** indexOf$default with ignoreCase dropped by R8: it is always false. */
    public static int r(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    public static int p(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    public static String n(String text, int count) {
        return StringsKt.drop(text, count);
    }
}
