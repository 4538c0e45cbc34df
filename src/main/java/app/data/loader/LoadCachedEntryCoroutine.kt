/*
 * Resolves an image bitmap for a key into a produceState holder. It answers from
 * HeritageImageLoader.cache when it can and otherwise loads on the IO dispatcher.
 */
package app.data.loader

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCachedEntry(
    context: Context,
    key: String,
    stateHolder: ProduceStateScope<ImageBitmap?>,
) {
    // A blank key, such as "  ", yields null without touching the cache or the loader.
    if (key.isBlank()) {
        stateHolder.value = null
        return
    }
    val cached = HeritageImageLoader.cache[key]
    if (cached != null) {
        stateHolder.value = cached
        return
    }
    val loaded = withContext(Dispatchers.IO) {
        HeritageImageLoader.load(context, key)
    }
    // Only non-null results are cached, so a key whose load returned null is tried again on the
    // next call.
    if (loaded != null) {
        HeritageImageLoader.cache[key] = loaded
    }
    stateHolder.value = loaded
}
