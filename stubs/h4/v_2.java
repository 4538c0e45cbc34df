package h4;

import java.util.Map;

/** Stands for kotlin.collections.EmptyMap: J is the empty map itself. */
public final class v_2 {
    public static final Map J = kotlin.collections.MapsKt.emptyMap();

    private v_2() {
    }
}
