package app.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The app's theme colours as packed Compose colours. theme.AppColors and colors.CardColorsDefaults
 * are the same colours under the names other screens use.
 */
public class AppColors {
    /** Headings and titles: deep blue. */
    public static final long primary = ColorKt.Color(0xFF1E3A8AL);
    /** Labels and accents: teal. */
    public static final long accent = ColorKt.Color(0xFF0F766EL);
    /** Counts that went well, such as signed communions: green. */
    public static final long highlight = ColorKt.Color(0xFF15803DL);
    /** Panels laid over a screen: near white. */
    public static final long surface = ColorKt.Color(0xFFF8FAFCL);
    /** A selected card or the main button: blue, under white text. */
    public static final long selected = ColorKt.Color(0xFF1D4ED8L);
    /** A card that is not selected: light grey, under dark text. */
    public static final long unselected = ColorKt.Color(0xFFE2E8F0L);

    protected AppColors() {
    }
}
