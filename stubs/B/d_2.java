package B;

import android.content.Context;

/**
 * Stands for CameraX's ContextUtil.Api30Impl (CameraX is not served): c = Context.getAttributionTag,
 * a = createAttributionContext, handed on to the platform.
 */
public final class d_2 {
    private d_2() {
    }

    public static String c(Context context) {
        return context.getAttributionTag();
    }

    public static Context a(Context context, String attributionTag) {
        return context.createAttributionContext(attributionTag);
    }
}
