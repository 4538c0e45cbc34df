package u1;

import androidx.compose.ui.text.font.FontWeight;

/** Stands for FontWeight under R8's name: N = SemiBold, O = Bold (the same objects as font.FontWeight's). */
public final class k_2 extends font.FontWeight {
    public static final k_2 N = new k_2(FontWeight.Companion.getSemiBold());
    public static final k_2 O = new k_2(FontWeight.Companion.getBold());

    private k_2(FontWeight real) {
        super(real);
    }
}
