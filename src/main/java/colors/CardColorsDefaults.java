package colors;

/** The app's card colours (selected, unselected) under the name these screens use: app.ui.theme.AppColors. */
public final class CardColorsDefaults extends app.ui.theme.AppColors {
    private CardColorsDefaults() {
    }
}
