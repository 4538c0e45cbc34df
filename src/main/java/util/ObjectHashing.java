package util;

/** The R8 toString outline A.e_2.p under another name. */
public final class ObjectHashing {
    private ObjectHashing() {
    }

    public static String concat(StringBuilder sb, String value, String tail) {
        return A.e_2.p(sb, value, tail);
    }
}
