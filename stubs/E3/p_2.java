package E3;

/** Stands for kotlin.NoWhenBranchMatchedException; the int is R8's merged-class id (0 for this one). */
public final class p_2 extends kotlin.NoWhenBranchMatchedException {
    public p_2(int classId) {
        super();
    }
}
