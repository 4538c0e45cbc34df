package H0;

import androidx.compose.ui.Alignment;

/** Stands for Alignment.Companion: S = Top, T = CenterVertically, V = Start. */
public final class c_2 {
    public static final Alignment.Vertical S = Alignment.Companion.getTop();
    public static final Alignment.Vertical T = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal V = Alignment.Companion.getStart();

    private c_2() {
    }
}
