package s0;

/** Stands for material3 Typography under R8's names: l = bodySmall, o = labelSmall (class-file field order). */
public final class C2_2 extends material.TextStyleHolder {
    public final q1.K_2 l;
    public final q1.K_2 o;

    public C2_2(androidx.compose.material3.Typography real) {
        super(real);
        this.l = new q1.K_2(real.getBodySmall());
        this.o = new q1.K_2(real.getLabelSmall());
    }
}
