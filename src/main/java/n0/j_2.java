package n0;

/** R8 outlines of the app's data classes: a = (acc + hash(s)) * m, with 0 for null; c = sb.append(i).append(tail).toString(). */
public final class j_2 {
    private j_2() {
    }

    public static int a(int acc, int multiplier, String value) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String c(StringBuilder sb, int value, String tail) {
        return sb.append(value).append(tail).toString();
    }
}
