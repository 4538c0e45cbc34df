package j0;

/** Stands for RoundedCornerShape under R8's name: the same holder as shape.Shape. */
public final class d_2 extends shape.Shape {
    public d_2(androidx.compose.ui.graphics.Shape real) {
        super(real);
    }
}
