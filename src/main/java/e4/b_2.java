package e4;

/** A point of the scan overlay, as fractions of the canvas: a across, b down. */
public final class b_2 {
    public final float a;
    public final float b;

    public b_2(float a, float b) {
        this.a = a;
        this.b = b;
    }
}
