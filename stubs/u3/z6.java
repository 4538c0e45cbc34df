package u3;

import kotlin.ResultKt;

/** Stands for kotlin.ResultKt: a = createFailure, b = throwOnFailure. */
public final class z6 {
    private z6() {
    }

    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
