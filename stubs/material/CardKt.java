package material;

/**
 * Stands for material3's clickable Surface under an invented name, as R8 shortened its call: one
 * $changed int fewer. The bridge passes the full call to MaterialShims.clickableSurface.
 */
public final class CardKt {
    private CardKt() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void Card(kotlin.jvm.functions.Function0 onClick, Object modifier, boolean enabled, shape.Shape shape, long color,
            long contentColor, float tonalElevation, float shadowElevation, foundation.BorderStroke border, Object interactionSource,
            D0.i content, runtime.Composer composer, int changed, int defaults) {
        MaterialShims.clickableSurface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation, border,
                (androidx.compose.foundation.interaction.MutableInteractionSource) interactionSource, content, composer, changed, 0, defaults);
    }
}
