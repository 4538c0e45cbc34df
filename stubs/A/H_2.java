package A;

import android.content.Context;

/**
 * Stands for CameraX's ContextUtil.Api34Impl (CameraX is not served): g = Context.getDeviceId,
 * a = createDeviceContext, handed on to the platform.
 */
public final class H_2 {
    private H_2() {
    }

    public static int g(Context context) {
        return context.getDeviceId();
    }

    public static Context a(Context context, int deviceId) {
        return context.createDeviceContext(deviceId);
    }
}
