package shape;

/** Stands for RoundedCornerShapeKt under an invented name: j0.e_2.a. */
public final class ShapesKt {
    private ShapesKt() {
    }

    public static Shape roundedCornerShape(int radius) {
        return j0.e_2.a(radius);
    }
}
