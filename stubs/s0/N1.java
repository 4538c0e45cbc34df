package s0;

/**
 * Stands for material3's buttons under R8's names, as R8 shortened their calls: i = Button (three of
 * shape, colors, elevation, border, contentPadding and interactionSource gone, all defaulted) and
 * f = IconButton (colors or interactionSource gone, defaulted).
 */
public final class N1 {
    private N1() {
    }

    public static void i(u4.a_2 onClick, Object modifier, boolean enabled, Object p3, Object p4, Object p5, D0.i content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        material.ButtonKt.Button(onClick, modifier, enabled, null, null, null, null, null, content, composer, changed, defaults);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void f(u4.a_2 onClick, Object modifier, boolean enabled, Object p3, D0.i content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.material3.IconButtonKt.IconButton((kotlin.jvm.functions.Function0) onClick, H0.r_2.unwrap(modifier), enabled,
                null, null, (kotlin.jvm.functions.Function2) content.composable(), composer, changed, defaults);
    }
}
