package outline;

/** The R8 hashCode outlines of A.e_2 under other names. */
public final class Outlines {
    private Outlines() {
    }

    public static int hashInt(int value, int acc, int multiplier) {
        return A.e_2.c(value, acc, multiplier);
    }

    public static int hashLong(int acc, int multiplier, long value) {
        return A.e_2.d(acc, multiplier, value);
    }

    public static int hashBoolean(int acc, int multiplier, boolean value) {
        return A.e_2.e(acc, multiplier, value);
    }
}
