package W;

/** Stands for ScrollState (the hymn page's scroll position): holds the real state. */
public final class z0_2 extends v0.Holder<androidx.compose.foundation.ScrollState> {
    public z0_2(androidx.compose.foundation.ScrollState real) {
        super(real);
    }
}
