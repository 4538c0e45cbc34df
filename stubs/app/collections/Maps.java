package app.collections;

import app.core.ColorStop;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stands for kotlin.collections.MapsKt under another name: the same calls as h4.y_2. */
public final class Maps {
    private Maps() {
    }

    public static Map singletonMap(ColorStop pair) {
        return h4.y_2.d(pair);
    }

    public static int capacityFor(int expectedSize) {
        return h4.y_2.b(expectedSize);
    }

    public static void putAll(LinkedHashMap map, ColorStop[] pairs) {
        h4.y_2.e(map, pairs);
    }

    public static Map mapOf(ColorStop... pairs) {
        return h4.y_2.d(pairs);
    }
}
