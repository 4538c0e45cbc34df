package m2;

/** Stands for Room's DatabaseConfiguration: the real one it carries. */
public final class a_2 {
    public final androidx.room.DatabaseConfiguration real;

    public a_2(androidx.room.DatabaseConfiguration real) {
        this.real = real;
    }
}
