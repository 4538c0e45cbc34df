package app.results;

/** Stands for kotlin.ResultKt under its other name: the same calls as u3.z6. */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        u3.z6.b(result);
    }

    public static Object createFailure(Throwable exception) {
        return u3.z6.a(exception);
    }
}
