package u1;

/** Stands for androidx.compose.ui.text.font.FontFamily (a reading theme's body font): holds the real family. */
public final class m_2 extends v0.Holder<androidx.compose.ui.text.font.FontFamily> {
    public m_2(androidx.compose.ui.text.font.FontFamily real) {
        super(real);
    }
}
