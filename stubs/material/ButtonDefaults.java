package material;

/**
 * Stands for material3 ButtonDefaults under an invented name: defaults is the object itself; the
 * buttonColors call R8 shortened to two colours and $default goes on to MaterialShims.buttonColors.
 */
public final class ButtonDefaults {
    public static final layout.ComposeDefaults defaults = new layout.ComposeDefaults(androidx.compose.material3.ButtonDefaults.INSTANCE);

    private ButtonDefaults() {
    }

    public static androidx.compose.material3.ButtonColors buttonColors(long containerColor, long contentColor,
            androidx.compose.runtime.Composer composer, int defaults) {
        return MaterialShims.buttonColors(containerColor, contentColor, 0L, 0L, composer, 0, defaults);
    }
}
