package O0;

/** Stands for AndroidImageBitmap: holds bitmap.asImageBitmap(). */
public final class e_2 extends v0.Holder<androidx.compose.ui.graphics.ImageBitmap> {
    public e_2(android.graphics.Bitmap bitmap) {
        super(androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asImageBitmap(bitmap));
    }
}
