package app.data.loader;

import java.util.concurrent.ConcurrentHashMap;

/** The heritage pictures' cache (HeritageImageLoader.cache) under the name the reset actions read. */
public final class ResetCache {
    public static final ConcurrentHashMap cache = HeritageImageLoader.cache;

    private ResetCache() {
    }
}
