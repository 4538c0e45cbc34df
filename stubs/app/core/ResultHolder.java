package app.core;

/** Stands for kotlin.Result under its other name, the same box as g4.k_2: exceptionOf = exceptionOrNull. */
public class ResultHolder extends g4.k_2 {
    public ResultHolder(Object value) {
        super(value);
    }

    public static Throwable exceptionOf(Object value) {
        return g4.k_2.a(value);
    }
}
