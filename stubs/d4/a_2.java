package d4;

/** Stands for the colour constant the scan overlay draws its outlines in: Color.Green, packed. */
public final class a_2 {
    public static final long a = androidx.compose.ui.graphics.ColorKt.Color(0xFF00FF00L);

    private a_2() {
    }
}
