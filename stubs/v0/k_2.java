package v0;

/** Stands for Composer.Companion: a is Composer.Empty as n_2.L() reports it. */
public final class k_2 {
    public static final Q_2 a = new Q_2();

    private k_2() {
    }
}
