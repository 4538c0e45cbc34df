package c0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

/** Stands for ColumnKt: a = columnMeasurePolicy. */
public final class r_2 {
    private r_2() {
    }

    public static s_2 a(Object arrangement, Alignment.Horizontal alignment, v0.n_2 composer, int changed) {
        Arrangement.Vertical vertical = arrangement instanceof g_2 ? ((g_2) arrangement).real : (Arrangement.Vertical) arrangement;
        s_2 policy = new s_2(androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(vertical, alignment, composer, changed));
        composer.sync();
        return policy;
    }
}
