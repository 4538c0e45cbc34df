/*
 * Draws the body of a card for one ChurchRequestEntity: a column holding a title row with a status
 * badge, an optional preference line, the message, and an optional response box. The column and
 * the row each go through the same node setup on the composer before their children are emitted:
 * measure policy, composition local map, key hash, then modifier, in that order. statusColor tints
 * the badge background and is also handed to StatusBadgeContent for the badge's content.
 */
package app.data.loader;

import com.caldalia.fgckcommunion.data.local.ChurchRequestEntity;

import app.ui.actions.CardContentLambda;
import app.ui.theme.AppColors;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import outline.Outlines;

public final class ChurchRequestCard implements u4.f_2 {
    public final ChurchRequestEntity entity;
    /**
     * A packed color value, given unchanged to the badge content and turned into the badge
     * background by O0.q_2.b with 0.14F.
     */
    public final long statusColor;

    public ChurchRequestCard(ChurchRequestEntity entity, long statusColor) {
        this.entity = entity;
        this.statusColor = statusColor;
    }

    @Override
    public final Object j(Object obj, Object composerObj, Object versionObj) {
        c0.t_2 cardScope = (c0.t_2) obj;
        v0.n_2 composer = (v0.n_2) composerObj;
        int intValue = ((Number) versionObj).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // When the third argument masked with 17 equals 16 and composer.B() is true, only
        // composer.R() is called and nothing below is emitted.
        if ((intValue & 17) == 16 && composer.B()) {
            composer.R();
        } else {
            H0.o_2 modifier = H0.o_2.a;
            H0.r_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(modifier, 12);
            app.ui.compose.L_2 arrangement = c0.j_2.a;
            c0.s_2 columnMeasurePolicy = c0.r_2.a(new c0.g_2(4), H0.c_2.V, composer, 6);
            int currentCompositeKeyHash = composer.P;
            v0.g0_2 currentCompositionLocalMap = composer.m();
            H0.r_2 materializeModifier = H0.a_2.c(paddedModifier, composer);
            f1.k_2.H.getClass();
            f1.i constructor = f1.j_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            f1.h_2 measurePolicySetter = f1.j_2.f;
            v0.b_2.x(columnMeasurePolicy, measurePolicySetter, composer);
            f1.h_2 localMapSetter = f1.j_2.e;
            v0.b_2.x(currentCompositionLocalMap, localMapSetter, composer);
            f1.h_2 keyHashSetter = f1.j_2.g;
            // The key hash is written only when composer.O is true or composer.L() differs from
            // the hash read above, so an unchanged hash is not written again.
            if (composer.O || !Intrinsics.areEqual(composer.L(), currentCompositeKeyHash)) {
                Outlines.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, keyHashSetter);
            }
            f1.h_2 modifierSetter = f1.j_2.d;
            v0.b_2.x(materializeModifier, modifierSetter, composer);
            // Row with the title and the status badge
            H0.r_2 fullWidthModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0F);
            // The row repeats the column's setup with its own key hash, local map and
            // fullWidthModifier, reusing the same constructor and setters.
            c0.i0_2 rowMeasurePolicy = c0.g0_2.a(c0.j_2.f, H0.c_2.S, composer, 6);
            int currentCompositeKeyHash2 = composer.P;
            v0.g0_2 currentCompositionLocalMap2 = composer.m();
            H0.r_2 materializeModifier2 = H0.a_2.c(fullWidthModifier, composer);
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            v0.b_2.x(rowMeasurePolicy, measurePolicySetter, composer);
            v0.b_2.x(currentCompositionLocalMap2, localMapSetter, composer);
            if (composer.O || !Intrinsics.areEqual(composer.L(), currentCompositeKeyHash2)) {
                Outlines.setCompositeKeyHash(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, keyHashSetter);
            }
            v0.b_2.x(materializeModifier2, modifierSetter, composer);
            ChurchRequestEntity entity = this.entity;
            u1.k_2 boldWeight = u1.k_2.O;
            long titleColor = AppColors.primary;
            // The title uses 13.5 through u3.K_2.a. The other sizes below are 11.5 through the
            // same call and 12 through u3.K_2.b.
            long titleSize = u3.K_2.a(13.5);
            s0.v2_2.b(entity.title, null, titleColor, titleSize, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
            long color = this.statusColor;
            long badgeColor = O0.q_2.b(0.14F, color);
            s0.m2_2.a(null, j0.e_2.a(6), badgeColor, 0L, 0.0F, 0.0F, null, D0.o_2.d(-1088698752, new StatusBadgeContent(1, color, entity), composer),
                    composer, 12582912, 121);
            composer.p(true);
            // Each optional block below sits between a composer.W call with its own key and a
            // composer.p(false) call. Both calls run whether or not the block's text is drawn.
            composer.W(-954129363);
            String preference = entity.preference;
            // A blank preference, such as "" or spaces only, draws nothing, while "Morning"
            // becomes the line "Preferred: Morning".
            if (!StringsKt.isBlank(preference)) {
                String preferenceText = "Preferred: ".concat(preference);
                long preferenceSize = u3.K_2.a(11.5);
                u1.k_2 semiBoldWeight = u1.k_2.N;
                s0.v2_2.b(preferenceText, null, O0.F_2.d(4282865001L), preferenceSize, null, semiBoldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 200064, 0, 131026);
            }
            composer.p(false);
            long messageSize = u3.K_2.b(12);
            long messageColor = O0.F_2.d(4280166715L);
            // The message is drawn on every card, blank or not, and no font weight is passed for
            // it.
            s0.v2_2.b(entity.message, null, messageColor, messageSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    3456, 0, 131058);
            composer.W(-954117506);
            // The response box is drawn only when StringsKt.isBlank is false for entity.response, the same
            // test used for the preference.
            if (!StringsKt.isBlank(entity.response)) {
                long responseBackground = O0.F_2.d(4293983732L);
                j0.d_2 shape = j0.e_2.a(8);
                // The box is full width with a shape built by j0.e_2.a from 8, and its content
                // comes from CardContentLambda holding the entity.
                s0.m2_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), shape, responseBackground, 0L, 0.0F, 0.0F, null,
                        D0.o_2.d(116925998, new CardContentLambda(6, entity), composer), composer, 12583302, 120);
            }
            composer.p(false);
            // This second composer.p(true) pairs with the column setup, as the first one pairs
            // with the row.
            composer.p(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
