package common;

/** The R8 outlines A.e_2.e and A.e_2.p under other names. */
public final class ObjectHashing {
    private ObjectHashing() {
    }

    public static int mixBoolean(int acc, int multiplier, boolean value) {
        return A.e_2.e(acc, multiplier, value);
    }

    public static String appendAndBuild(StringBuilder sb, String value, String tail) {
        return A.e_2.p(sb, value, tail);
    }
}
