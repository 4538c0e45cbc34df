package v3;

import java.io.Closeable;
import kotlin.io.CloseableKt;

/** Stands for kotlin.io.CloseableKt: a = closeFinally, the end of a use {} block. */
public final class h1 {
    private h1() {
    }

    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
