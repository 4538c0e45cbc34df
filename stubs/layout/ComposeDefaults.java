package layout;

/** Stands for the type of material3 ButtonDefaults under an invented name: holds the real object. */
public final class ComposeDefaults extends v0.Holder<androidx.compose.material3.ButtonDefaults> {
    public ComposeDefaults(androidx.compose.material3.ButtonDefaults real) {
        super(real);
    }
}
