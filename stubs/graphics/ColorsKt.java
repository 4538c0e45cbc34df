package graphics;

/** Stands for ColorKt under an invented name: colorOf = Color(argb long), as O0.F_2.d. */
public final class ColorsKt {
    private ColorsKt() {
    }

    public static long colorOf(long argb) {
        return O0.F_2.d(argb);
    }
}
