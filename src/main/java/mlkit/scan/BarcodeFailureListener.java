package mlkit.scan;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.mlkit.vision.common.InputImage;

import mlkit.scan.BarcodeAnalyzer;

import y.b0_2;

/** The barcode scan's failure handler (id 4): the frame is read for text instead, which closes it. */
public final class BarcodeFailureListener implements OnFailureListener {
    public final BarcodeAnalyzer analyzer;
    public final InputImage inputImage;
    public final b0_2 imageProxy;
    public final int id;

    public BarcodeFailureListener(BarcodeAnalyzer analyzer, InputImage inputImage, b0_2 imageProxy, int id) {
        this.analyzer = analyzer;
        this.inputImage = inputImage;
        this.imageProxy = imageProxy;
        this.id = id;
    }

    @Override
    public final void onFailure(Exception e) {
        analyzer.scanText(inputImage, imageProxy);
    }
}
