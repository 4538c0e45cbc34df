package font;

/** Stands for androidx.compose.ui.text.font.FontWeight: holds the real weight; SemiBold and Bold are u1.k_2's. */
public class FontWeight extends v0.Holder<androidx.compose.ui.text.font.FontWeight> {
    public static final FontWeight SemiBold = u1.k_2.N;
    public static final FontWeight Bold = u1.k_2.O;

    protected FontWeight(androidx.compose.ui.text.font.FontWeight real) {
        super(real);
    }
}
