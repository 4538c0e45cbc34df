package hashing;

/** The R8 hashCode outline StringHashing.hashString under another name. */
public final class HashAccumulator {
    private HashAccumulator() {
    }

    public static int mix(int acc, int multiplier, String value) {
        return StringHashing.hashString(acc, multiplier, value);
    }
}
