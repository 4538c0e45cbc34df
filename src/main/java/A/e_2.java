package A;

/**
 * R8 outlines of the app's data classes: hashCode steps (acc + hash(v)) * m and toString endings
 * sb.append(s).append(tail).toString(); and the Compose one that stores a node's compound key hash.
 */
public final class e_2 {
    private e_2() {
    }

    public static int b(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    public static int c(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    public static int d(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int e(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static String p(StringBuilder sb, String value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    /** The tail of Updater.set(hash, SetCompositeKeyHash): remember the hash, then apply it. */
    public static void s(int hash, v0.n_2 composer, int value, f1.h_2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), setter.real);
        composer.sync();
    }
}
