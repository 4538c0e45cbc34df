package typography;

/** Stands for androidx.compose.ui.text.TextStyle: holds the real style. */
public class TextStyle extends v0.Holder<androidx.compose.ui.text.TextStyle> {
    public TextStyle(androidx.compose.ui.text.TextStyle real) {
        super(real);
    }
}
