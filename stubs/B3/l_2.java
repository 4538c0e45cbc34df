package B3;

/** Stands for Play services' TaskExecutors: a = MAIN_THREAD. */
public final class l_2 {
    public static final r_2 a = new r_2();

    private l_2() {
    }
}
