package shapes;

/** Stands for RoundedCornerShapeKt under a second invented name: j0.e_2.a. */
public final class ShapesKt {
    private ShapesKt() {
    }

    public static shape.Shape shape(int radius) {
        return j0.e_2.a(radius);
    }
}
