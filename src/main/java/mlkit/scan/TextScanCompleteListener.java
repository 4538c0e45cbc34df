/*
 * onComplete fires once recognition ends, whether it succeeded, failed or was cancelled, so the
 * frame is released on every text-scan outcome.
 */
package mlkit.scan;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import mlkit.scan.BarcodeAnalyzer;

import y.b0_2;

/** Text recognition's completion (id 7): the frame is closed and the analyzer takes frames again. */
public final class TextScanCompleteListener implements OnCompleteListener {
    public final int id;
    public final BarcodeAnalyzer analyzer;
    public final b0_2 imageProxy;

    public TextScanCompleteListener(int id, BarcodeAnalyzer analyzer, b0_2 imageProxy) {
        this.id = id;
        this.analyzer = analyzer;
        this.imageProxy = imageProxy;
    }

    @Override
    public final void onComplete(Task task) {
        // The frame is closed before analyzing is cleared, so by the time the analyzer takes
        // another frame this one is already released.
        imageProxy.close();
        analyzer.analyzing.set(false);
    }
}
