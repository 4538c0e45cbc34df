package hashing;

/** The R8 hashCode outline of a nullable string: (acc + hash(value)) * multiplier, with 0 for null. */
public final class StringHashing {
    private StringHashing() {
    }

    public static int hashString(int acc, int multiplier, String value) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
