/*
 * Serves as the content block of a composable slot. invoke takes the composer and change flags,
 * and each branch makes one Text call for the stored label. The branches differ only in font size,
 * weight, colour, modifier, base style, line height and any text added around the label. Every
 * branch first tests whether it may skip, and each returns Unit whether it draws or not. Ids 0 to
 * 16 are explicit, and any other value uses the checkmark form.
 */
package app.notes;

import androidx.compose.foundation.layout.b_2;

import font.FontWeight;
import functions.SuspendTask;
import graphics.Brush;
import graphics.ColorsKt;
import kotlin.Unit;
import material.LocalsHolder;
import material.TextKt;
import material.TextStyleHolder;
import runtime.Composer;
import theme.AppColors;
import typography.TextStyle;
import ui.Modifier;
import ui.ModifierCompanion;
import util.ObjectHashing;
import widgets.TextUnitKt;

/*
 * Renders a single text label; the id selects which text style is used.
 */

public final class LabelTextContent implements SuspendTask {
   /**
    * Several ids share identical settings. Ids 1, 2, 8 and 9 draw the label with all defaults, ids
    * 6, 7, 13, 14, 15 and 16 draw it at 11 sp, and ids 0 and 11 both use 11.5 sp.
    */
   public final int id;
   public final String label;

   public LabelTextContent(String label, int id) {
      this.id = id;
      this.label = label;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.id) {
      case 0: {
         Composer composer = (Composer)composerArg;
         // When the low two bits of the changed flag equal 2 and the composer reports skipping,
         // skipToGroupEnd is called and nothing is redrawn, so the earlier output stays. For
         // example, flag 6 gives 6 & 3 = 2 and may skip, while flag 1 gives 1 and always draws.
         if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // The fractional size 11.5 needs spFromDouble; whole sizes in other branches use sp.
            long fontSize = TextUnitKt.spFromDouble(11.5);
            TextKt.Text(this.label, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3456, 118774);
         }
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            TextKt.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         }
         return Unit.INSTANCE;
      }
      case 2: {
         Composer composer = (Composer)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            TextKt.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         }
         return Unit.INSTANCE;
      }
      case 3: {
         Composer composer = (Composer)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // Draws a small tag: preset colour, semibold, 10.5 sp, and a modifier built by b_2.i
            // with 7 and 3.
            long color = Brush.presetColor;
            FontWeight weight = FontWeight.SemiBold;
            long fontSize = TextUnitKt.spFromDouble(10.5);
            Modifier modifier = b_2.i(ModifierCompanion.INSTANCE, 7, 3);
            TextKt.Text(this.label, modifier, color, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 200112, 3072, 122832);
         }
         return Unit.INSTANCE;
      }
      case 4: {
         Composer composer = (Composer)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            long color = AppColors.accent;
            FontWeight weight = FontWeight.SemiBold;
            // The base style is read from the LocalsHolder.textStyles composition local while
            // drawing, so it follows whatever TextStyleHolder the enclosing scope provides. The
            // accent colour and semibold weight are passed beside it.
            TextStyle style = ((TextStyleHolder)composer.consume(LocalsHolder.textStyles)).style;
            Modifier modifier = b_2.i(ModifierCompanion.INSTANCE, 8, 4);
            TextKt.Text(this.label, modifier, color, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 197040, 0, 65496);
         }
         return Unit.INSTANCE;
      }
      case 5: {
         Composer composer = (Composer)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // The label is prefixed with "Study Note — ", so "Romans" is shown as "Study Note —
            // Romans".
            String text = "Study Note \u2014 " + this.label;
            FontWeight weight = FontWeight.SemiBold;
            TextKt.Text(text, null, AppColors.accent, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131034);
         }
         return Unit.INSTANCE;
      }
      case 6: {
         Composer composer = (Composer)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            long fontSize = TextUnitKt.sp(11);
            TextKt.Text(this.label, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
         }
         return Unit.INSTANCE;
      }
      case 7: {
         Composer composer = (Composer)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            long fontSize = TextUnitKt.sp(11);
            TextKt.Text(this.label, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
         }
         return Unit.INSTANCE;
      }
      case 8: {
         Composer composer = (Composer)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            TextKt.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         }
         return Unit.INSTANCE;
      }
      case 9: {
         Composer composer = (Composer)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            TextKt.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         }
         return Unit.INSTANCE;
      }
      case 10: {
         Composer composer = (Composer)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // The prompt is built from "Batch Sign ", the label and "?" by ObjectHashing.concat,
            // then drawn semibold.
            TextKt.Text(ObjectHashing.concat(new StringBuilder("Batch Sign "), this.label, "?"), null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
         }
         return Unit.INSTANCE;
      }
      case 11: {
         Composer composer = (Composer)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            long fontSize = TextUnitKt.spFromDouble(11.5);
            TextKt.Text(this.label, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
         }
         return Unit.INSTANCE;
      }
      case 12: {
         Composer composer = (Composer)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // This is the only branch that draws at 12 sp.
            long fontSize = TextUnitKt.sp(12);
            TextKt.Text(this.label, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
         }
         return Unit.INSTANCE;
      }
      case 13: {
         Composer composer = (Composer)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            long fontSize = TextUnitKt.sp(11);
            TextKt.Text(this.label, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
         }
         return Unit.INSTANCE;
      }
      case 14: {
         Composer composer = (Composer)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            long fontSize = TextUnitKt.sp(11);
            TextKt.Text(this.label, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
         }
         return Unit.INSTANCE;
      }
      case 15: {
         Composer composer = (Composer)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            long fontSize = TextUnitKt.sp(11);
            TextKt.Text(this.label, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
         }
         return Unit.INSTANCE;
      }
      case 16: {
         Composer composer = (Composer)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            long fontSize = TextUnitKt.sp(11);
            TextKt.Text(this.label, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
         }
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // A checkmark and a space are added before the label, so "Paid" is shown as "✓ Paid".
            // It is drawn bold at 11 sp, with a 14 sp line height, a colour from ColorsKt.colorOf
            // and the b_2.i modifier with 8 and 4.
            String text = "\u2713 " + this.label;
            long fontSize = TextUnitKt.sp(11);
            long lineHeight = TextUnitKt.sp(14);
            FontWeight weight = FontWeight.Bold;
            long color = ColorsKt.colorOf(4281549141L);
            TextKt.Text(text, b_2.i(ModifierCompanion.INSTANCE, 8, 4), color, fontSize, null, weight, null, 0L, null, null, lineHeight, 0, false, 1, 0, null, null, composer, 200112, 3462, 117712);
         }
         return Unit.INSTANCE;
      }
      }
   }
}
