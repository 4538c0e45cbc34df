package common;

import outline.Outlines;

/** The R8 outlines Outlines.hashBoolean and Outlines.concat under other names. */
public final class ObjectHashing {
    private ObjectHashing() {
    }

    public static int mixBoolean(int acc, int multiplier, boolean value) {
        return Outlines.hashBoolean(acc, multiplier, value);
    }

    public static String appendAndBuild(StringBuilder sb, String value, String tail) {
        return Outlines.concat(sb, value, tail);
    }
}
