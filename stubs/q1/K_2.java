package q1;

/** Stands for androidx.compose.ui.text.TextStyle under R8's name: the same holder as typography.TextStyle. */
public final class K_2 extends typography.TextStyle {
    public K_2(androidx.compose.ui.text.TextStyle real) {
        super(real);
    }
}
