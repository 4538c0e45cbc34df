package mlkit.scan;

import kotlin.text.StringsKt;
import mlkit.scan.ScannedCommunicant;

/**
 * The ID scan's result: it fills a member form's card number, and its name when the scan read one,
 * then closes the camera.
 */
public final class ScanResultFiller implements u4.c_2 {
    public final v0.V_2 cardNumberState;
    public final v0.V_2 nameState;
    public final v0.V_2 cameraOpenState;

    public ScanResultFiller(v0.V_2 cardNumberState, v0.V_2 nameState, v0.V_2 cameraOpenState) {
        this.cardNumberState = cardNumberState;
        this.nameState = nameState;
        this.cameraOpenState = cameraOpenState;
    }

    @Override
    public final Object n(Object arg) {
        ScannedCommunicant scanned = (ScannedCommunicant) arg;
        cardNumberState.setValue(scanned.cardNumber);
        if (!StringsKt.isBlank(scanned.fullName)) {
            nameState.setValue(scanned.fullName);
        }
        cameraOpenState.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
