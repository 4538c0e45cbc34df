package graphics;

/**
 * Stands for Color's helpers under an invented name: withAlpha = copy(alpha) as O0.q_2.b; presetColor
 * is Color.White, the text colour of the small badge label that reads it.
 */
public final class Brush {
    public static final long presetColor = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);

    private Brush() {
    }

    public static long withAlpha(float alpha, long color) {
        return O0.q_2.b(alpha, color);
    }
}
