package lazylist;

/**
 * Stands for androidx.compose.foundation.lazy.LazyListScope under an invented name; e0.h_2 implements
 * it. items(count, key, contentType, content) and the static item(scope, key, content, mask), the
 * item$default form with contentType gone.
 */
public interface LazyListScope {
    void items(int count, Object key, Object contentType, D0.i content);

    static void item(LazyListScope scope, Object key, D0.i content, int mask) {
        e0.h_2.n((e0.h_2) scope, key, content, mask);
    }
}
