package theme;

/** The app's theme colours (accent, surface, ...) under the name these screens use: app.ui.theme.AppColors. */
public final class AppColors extends app.ui.theme.AppColors {
    private AppColors() {
    }
}
