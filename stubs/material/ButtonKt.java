package material;

import androidx.compose.material3.ButtonColors;

/**
 * Stands for material3 Button under an invented name, as R8 shortened its call: one of elevation,
 * border, contentPadding and interactionSource is gone. Its callers default all four, so the bridge
 * passes null for them with the original $changed and $default.
 */
public final class ButtonKt {
    private ButtonKt() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void Button(kotlin.jvm.functions.Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object p5, Object p6, Object p7, D0.i content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.material3.ButtonKt.Button(onClick, H0.r_2.unwrap(modifier), enabled, (androidx.compose.ui.graphics.Shape) v0.Holder.unwrap(shape),
                (ButtonColors) colors, null, null, null, null, (kotlin.jvm.functions.Function3) content.composable(), composer, changed, defaults);
    }
}
