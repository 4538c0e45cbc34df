package outline;

/**
 * R8 outlines of the app's data classes: hashCode steps (acc + hash(v)) * m and toString endings
 * sb.append(v).append(tail).toString(); and the Compose one that stores a node's compound key hash.
 */
public final class Outlines {
    private Outlines() {
    }

    public static int hashFloat(float value, int acc, int multiplier) {
        return (acc + Float.hashCode(value)) * multiplier;
    }

    public static int hashInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    public static int hashLong(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int hashBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static String concat(StringBuilder sb, String value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    public static String concat(StringBuilder sb, int value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    /** The tail of Updater.set(hash, SetCompositeKeyHash): remember the hash, then apply it. */
    public static void setCompositeKeyHash(int hash, v0.n_2 composer, int value, f1.h_2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), setter.real);
        composer.sync();
    }
}
