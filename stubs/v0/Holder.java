package v0;

/**
 * Base of the holders that stand for a Compose value under a minified or invented name (Modifier,
 * Shape, TextStyle, ...): real is the Compose value; a holder is equal, hashed and printed as it.
 */
public class Holder<T> {
    public final T real;

    public Holder(T real) {
        this.real = real;
    }

    /** The Compose value of a holder, or the value itself. */
    public static Object unwrap(Object value) {
        return value instanceof Holder ? ((Holder<?>) value).real : value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Holder && ((Holder<?>) other).real.equals(real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
