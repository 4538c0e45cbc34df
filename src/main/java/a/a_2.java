/*
 * Turns any context into its application context and, only on newer SDK levels, rebuilds that
 * context when the value read through H_2.g or d_2.c differs from the original's. Each step is
 * gated by its own SDK threshold, so below level 30 the plain application context is returned
 * unchanged.
 */
package a;

import A.H_2;

import B.d_2;

import android.content.Context;
import android.os.Build;

import java.util.Objects;

public abstract class a_2 {
    // Returns the application context carrying the same device id and attribution tag as the given context.
    public static Context a(Context context) {
        Context applicationContext = context.getApplicationContext();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 34) {
            int deviceId = H_2.g(context);
            if (deviceId != H_2.g(applicationContext)) {
                applicationContext = H_2.a(applicationContext, deviceId);
            }
        }
        // This check reads from the possibly rebuilt context, so the first step's result carries
        // into the second comparison.
        if (sdkInt >= 30) {
            String attributionTag = d_2.c(context);
            if (!Objects.equals(attributionTag, d_2.c(applicationContext))) {
                return d_2.a(applicationContext, attributionTag);
            }
        }
        return applicationContext;
    }
}
