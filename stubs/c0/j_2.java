package c0;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Stands for Arrangement: c = Top, f = SpaceBetween (the horizontal arrangement of the card rows that
 * hold a title and a badge or buttons), a = Arrangement itself.
 */
public final class j_2 {
    public static final app.ui.compose.L_2 a = new app.ui.compose.L_2(Arrangement.INSTANCE);
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
    public static final Arrangement.HorizontalOrVertical f = Arrangement.INSTANCE.getSpaceBetween();

    private j_2() {
    }
}
