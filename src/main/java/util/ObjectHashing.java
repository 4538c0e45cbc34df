package util;

import outline.Outlines;

/** The R8 toString outline Outlines.concat under another name. */
public final class ObjectHashing {
    private ObjectHashing() {
    }

    public static String concat(StringBuilder sb, String value, String tail) {
        return Outlines.concat(sb, value, tail);
    }
}
