package h4;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

/** Stands for kotlin.collections.MapsKt: b = mapCapacity, d = mapOf(vararg pairs), e = putAll(map, pairs). */
public final class y_2 {
    private y_2() {
    }

    public static int b(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map d(g4.h_2... pairs) {
        LinkedHashMap map = new LinkedHashMap(b(pairs.length));
        e(map, pairs);
        return map;
    }

    public static void e(LinkedHashMap map, g4.h_2[] pairs) {
        for (g4.h_2 pair : pairs) {
            map.put(pair.J, pair.K);
        }
    }
}
