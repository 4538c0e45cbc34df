/*
 * Draws the note editor's title in bold AppColors.primary: "Edit Study Note" when isEdit is true
 * and "New Sermon / Study Note" otherwise.
 */
package app.data.loader;

import app.ui.theme.AppColors;

public final class NoteTitleBar implements u4.e_2 {
    public final boolean isEdit;

    public NoteTitleBar(boolean z) {
        this.isEdit = z;
    }

    @Override
    public final Object k(Object obj, Object anyObj) {
        v0.n_2 composer = (v0.n_2) obj;
        // When the second argument masked with 3 equals 2 and composer.B() is true, only
        // composer.R() runs and no text is drawn.
        if ((((Number) anyObj).intValue() & 3) == 2 && composer.B()) {
            composer.R();
        } else {
            String str = isEdit ? "Edit Study Note" : "New Sermon / Study Note";
            u1.k_2 boldWeight = u1.k_2.O;
            s0.v2_2.b(str, null, AppColors.primary, 0L, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196992,
                    0, 131034);
        }
        return kotlin.Unit.INSTANCE;
    }
}
