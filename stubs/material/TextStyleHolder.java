package material;

/**
 * Stands for material3 Typography under an invented name: style is its labelMedium, the slot of the
 * accented label that reads it. s0.C2_2 is the same holder with R8's field names.
 */
public class TextStyleHolder extends v0.Holder<androidx.compose.material3.Typography> {
    public final typography.TextStyle style;

    public TextStyleHolder(androidx.compose.material3.Typography real) {
        super(real);
        this.style = new typography.TextStyle(real.getLabelMedium());
    }
}
