package hashing;

/** The R8 hashCode outline n0.j_2.a under another name. */
public final class StringHashing {
    private StringHashing() {
    }

    public static int hashString(int acc, int multiplier, String value) {
        return n0.j_2.a(acc, multiplier, value);
    }
}
