package c0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

/** Stands for RowKt: a = rowMeasurePolicy. */
public final class g0_2 {
    private g0_2() {
    }

    public static i0_2 a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, v0.n_2 composer, int changed) {
        i0_2 policy = new i0_2(androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
        composer.sync();
        return policy;
    }
}
