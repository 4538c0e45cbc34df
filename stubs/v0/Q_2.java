package v0;

/** Stands for the type of Composer.Empty as R8 named it: the marker n_2.L() returns for an empty slot. */
public final class Q_2 {
    Q_2() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
