package hashing;

/** The R8 hashCode outline n0.j_2.a under another name. */
public final class HashAccumulator {
    private HashAccumulator() {
    }

    public static int mix(int acc, int multiplier, String value) {
        return n0.j_2.a(acc, multiplier, value);
    }
}
