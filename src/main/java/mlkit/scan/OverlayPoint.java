package mlkit.scan;

/** A point of the scan overlay, as fractions of the canvas: x across, y down. */
public final class OverlayPoint {
    public final float x;
    public final float y;

    public OverlayPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
