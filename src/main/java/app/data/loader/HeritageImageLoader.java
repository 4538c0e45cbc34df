/*
 * Loads a bitmap from the heritage folder of the assets and wraps it as an ImageBitmap, turning
 * any failure into null. It also serves as a coroutine body: e binds a fresh instance to a scope
 * and continuation, k builds one and runs it, and load runs the body directly with no
 * continuation.
 */
package app.data.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;

public final class HeritageImageLoader extends m4.i implements u4.e_2 {
    /** The pictures loaded so far, by asset path. */
    public static final java.util.concurrent.ConcurrentHashMap<String, androidx.compose.ui.graphics.ImageBitmap> cache = new java.util.concurrent.ConcurrentHashMap<>();
    public Object scope;
    public final Context context;
    public final String path;

    public HeritageImageLoader(Context context, String path, k4.c_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.path = path;
    }

    /** Runs the load where the caller is (loadCachedEntry calls it on IO): the picture, or null. */
    public static androidx.compose.ui.graphics.ImageBitmap load(Context context, String path) {
        // The instance gets a null continuation and no scope, and r is called directly, so the
        // work runs on the calling thread.
        return (androidx.compose.ui.graphics.ImageBitmap) v0.Holder.unwrap(new HeritageImageLoader(context, path, null).r(kotlin.Unit.INSTANCE));
    }

    @Override
    public final k4.c_2 e(Object obj, k4.c_2 continuation) {
        HeritageImageLoader heritageImageLoader = new HeritageImageLoader(context, path, continuation);
        heritageImageLoader.scope = obj;
        return heritageImageLoader;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((HeritageImageLoader) e((F4.x_2) obj, (k4.c_2) obj2)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object obj) {
        Object result;
        ResultKt.throwOnFailure(obj);
        F4.x_2 coroutineScope = (F4.x_2) scope;
        Context context = this.context;
        String str = path;
        try {
            // The asset path is "heritage/" followed by path, so "font.png" opens
            // "heritage/font.png". An asset that does not exist throws here and lands in the outer
            // catch.
            InputStream open = context.getAssets().open("heritage/".concat(str));
            try {
                Bitmap decodeStream = BitmapFactory.decodeStream(open);
                // BitmapFactory.decodeStream returns null for data it cannot decode, which gives a
                // null result without any failure.
                result = decodeStream != null ? new O0.e_2(decodeStream) : null;
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    // The stream is closed with the original throwable before that throwable is
                    // rethrown to the outer catch. On success it is closed below with no cause.
                    CloseableKt.closeFinally(open, th);
                    throw th2;
                }
            }
            CloseableKt.closeFinally(open, null);
        } catch (Throwable th3) {
            result = ResultKt.createFailure(th3);
        }
        // A failed load yields null
        if (result instanceof kotlin.Result.Failure) {
            return null;
        }
        return result;
    }
}
