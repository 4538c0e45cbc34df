package m2;

/** Stands for Room's connection manager (not in the served Room 2.6): g = the database once it is open. */
public final class z_2 {
    public w2.a_2 g;
}
