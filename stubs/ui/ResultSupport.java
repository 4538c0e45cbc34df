package ui;

/** Stands for kotlin.ResultKt.throwOnFailure under another name. */
public final class ResultSupport {
    private ResultSupport() {
    }

    public static void checkResult(Object result) {
        u3.z6.b(result);
    }
}
