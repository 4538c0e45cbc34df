package s0;

/** Stands for material3 TextKt with R8's name b for Text(String, ...): forwards to material.TextKt.Text. */
public final class v2_2 {
    private v2_2() {
    }

    @SuppressWarnings("rawtypes")
    public static void b(String text, Object modifier, long color, long fontSize, androidx.compose.ui.text.font.FontStyle fontStyle,
            u1.k_2 fontWeight, androidx.compose.ui.text.font.FontFamily fontFamily, long letterSpacing,
            androidx.compose.ui.text.style.TextDecoration textDecoration, androidx.compose.ui.text.style.TextAlign textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, kotlin.jvm.functions.Function1 onTextLayout,
            q1.K_2 style, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        material.TextKt.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
