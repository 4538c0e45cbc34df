package s0;

/** Stands for material3 SurfaceKt with R8's name a for Surface(modifier, ...): forwards to material.SurfaceKt.surface. */
public final class m2_2 {
    private m2_2() {
    }

    public static void a(Object modifier, j0.d_2 shape, long color, long contentColor, float tonalElevation, float shadowElevation,
            foundation.BorderStroke border, D0.i content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        material.SurfaceKt.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer,
                changed, defaults);
    }
}
