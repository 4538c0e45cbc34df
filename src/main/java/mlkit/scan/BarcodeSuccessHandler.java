package mlkit.scan;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

import kotlin.text.StringsKt;
import mlkit.scan.BarcodeAnalyzer;
import mlkit.scan.ScannedCommunicant;

import y.b0_2;

/**
 * The barcode scan's success handler (id 1): the first code's text is the card number, delivered once;
 * then the frame is closed and the analyzer takes frames again. A frame with no code falls back to
 * text recognition, whose completion closes the frame.
 */
public final class BarcodeSuccessHandler implements u4.c_2 {
    public final BarcodeAnalyzer analyzer;
    public final b0_2 imageProxy;
    public final InputImage inputImage;
    public final int id;

    public BarcodeSuccessHandler(BarcodeAnalyzer analyzer, b0_2 imageProxy, InputImage inputImage, int id) {
        this.analyzer = analyzer;
        this.imageProxy = imageProxy;
        this.inputImage = inputImage;
        this.id = id;
    }

    @Override
    public final Object n(Object arg) {
        String cardNumber = null;
        for (Object barcode : (List) arg) {
            String raw = ((Barcode) barcode).getRawValue();
            if (raw != null && !StringsKt.isBlank(raw)) {
                cardNumber = StringsKt.trim(raw).toString();
                break;
            }
        }
        if (cardNumber == null) {
            analyzer.scanText(inputImage, imageProxy);
            return kotlin.Unit.INSTANCE;
        }
        // Mask 2 leaves the name at its default, "": a code carries the card number alone.
        if (analyzer.finished.compareAndSet(false, true)) {
            analyzer.results.n(new ScannedCommunicant(2, cardNumber, null, "BARCODE"));
        }
        imageProxy.close();
        analyzer.analyzing.set(false);
        return kotlin.Unit.INSTANCE;
    }
}
