package g4;

import java.util.Objects;

/** Stands for kotlin.Pair as R8 left it: fields J (first) and K (second). */
public class h_2 {
    public final Object J;
    public final Object K;

    public h_2(Object first, Object second) {
        this.J = first;
        this.K = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h_2 && Objects.equals(J, ((h_2) other).J) && Objects.equals(K, ((h_2) other).K);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(J) * 31 + Objects.hashCode(K);
    }

    @Override
    public String toString() {
        return "(" + J + ", " + K + ")";
    }
}
