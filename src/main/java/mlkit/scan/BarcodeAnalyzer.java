/*
 * Analyzes camera frames one at a time. b throttles frames to one every 300 ms, converts the
 * frame's Image into an ML Kit InputImage, and starts the barcode scanner with success and failure
 * listeners on the l_2.a executor. scanText runs text recognition and passes the Text to
 * ScanHandler kind 0, which reports through the ScanResultFiller. Frames that are busy, finished,
 * throttled or have no Image are closed at once; otherwise the proxy goes to the listeners.
 */
package mlkit.scan;

import B3.l_2;
import B3.s_2;

import android.media.Image;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import y.b0_2;
import y.x_2;

public final class BarcodeAnalyzer implements x_2 {
    public final ScanResultFiller results;
    public final BarcodeScanner scanner;
    public final TextRecognizer textRecognizer;
    /**
     * Claimed by b before work starts; it is released here only on the early-exit paths.
     */
    public final AtomicBoolean analyzing;
    /**
     * Set once a result has been reported; from then on b closes every frame without analyzing it.
     */
    public final AtomicBoolean finished;
    /**
     * Wall-clock milliseconds of the last frame accepted for scanning; it starts at 0, so the
     * first frame always passes the throttle.
     */
    public final AtomicLong lastScanTime;

    public BarcodeAnalyzer(ScanResultFiller results) {
        this.results = results;
        scanner = BarcodeScanning.getClient();
        textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        analyzing = new AtomicBoolean(false);
        finished = new AtomicBoolean(false);
        lastScanTime = new AtomicLong(0L);
    }

    public final void scanText(InputImage image, b0_2 imageProxy) {
        B3.j_2 task = textRecognizer.process(image);
        ScanHandler handler = new ScanHandler(0, this);
        FunctionSuccessListener listener = new FunctionSuccessListener(8, handler);
        s_2 taskImpl = (s_2) task;
        taskImpl.c(l_2.a, listener);
        taskImpl.a(new TextScanCompleteListener(7, this, imageProxy));
    }

    @Override
    public final void b(b0_2 imageProxy) {
        long currentTimeMillis = System.currentTimeMillis();
        // compareAndSet checks and claims in one atomic step, so two frames arriving together
        // cannot both start analysis.
        if (!finished.get() && analyzing.compareAndSet(false, true)) {
            // Example: after an accepted frame at t=800, a frame at t=1000 is skipped because 200
            // < 300.
            if (currentTimeMillis - lastScanTime.get() < 300L) {
                // Skip this frame but let a later one be analyzed.
                analyzing.set(false);
                imageProxy.close();
                return;
            }
            lastScanTime.set(currentTimeMillis);
            Image image = imageProxy.K.U();
            // Without an underlying Image there is nothing to convert, so the claim is released
            // and the frame is dropped.
            if (image == null) {
                analyzing.set(false);
                imageProxy.close();
                return;
            }
            InputImage inputImage = InputImage.fromMediaImage(image, imageProxy.N.c());
            B3.j_2 task = scanner.process(inputImage);
            BarcodeSuccessHandler callback = new BarcodeSuccessHandler(this, imageProxy, inputImage, 1);
            FunctionSuccessListener listener = new FunctionSuccessListener(7, callback);
            s_2 taskImpl = (s_2) task;
            B3.r_2 executor = l_2.a;
            taskImpl.c(executor, listener);
            // The failure listener also gets the proxy and the InputImage, so the frame can still
            // be handled when barcode scanning fails.
            taskImpl.b(executor, new BarcodeFailureListener(this, inputImage, imageProxy, 4));
            return;
        }
        imageProxy.close();
    }
}
