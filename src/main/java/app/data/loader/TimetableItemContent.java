/*
 * Draws one day card per index inside a lazy list, where index 0 becomes day 1. The card is
 * coloured as selected when its day matches the timetable cell's current value. Clicking runs a
 * remembered action that receives the day, the cell and the shared selection and highlight states.
 */
package app.data.loader;

import androidx.compose.runtime.MutableState;
import colors.CardColorsDefaults;
import kotlin.Unit;
import functions.NoArgAction;
import functions.NoteSaveCallback;
import kotlin.jvm.internal.Intrinsics;
import lambdas.ComposableLambdaKt;
import lazyitem.LazyItemScope;
import material.CardKt;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.IntStateCell;
import shapes.ShapesKt;

public final class TimetableItemContent implements NoteSaveCallback {
    public final IntStateCell timetable;
    public final MutableState selection;
    public final MutableState highlight;

    public TimetableItemContent(IntStateCell timetable, MutableState selection, MutableState highlight) {
        this.timetable = timetable;
        this.selection = selection;
        this.highlight = highlight;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope items = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(items, "$this$items");
        // Skip recomposition when the index is unchanged and skipping is allowed
        if ((((changed & 0x30) == 0 ? changed | (composer.changedInt(index) ? 32 : 16) : changed) & 0x91) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final int day = index + 1;
            composer.startReplaceableGroup(-1224400529);
            boolean dayChanged = composer.changedInt(day);
            Object rememberedValue = composer.rememberedValue();
            final IntStateCell intStateCell = timetable;
            // The click action is rebuilt only when the day changes or nothing is stored yet. The
            // timetable, selection and highlight holders are therefore those captured at first
            // build for that day.
            if (dayChanged || rememberedValue == ComposerCompanion.Empty) {
                rememberedValue = new TimetableItemClickAction(day, intStateCell, selection, highlight);
                composer.updateRememberedValue(rememberedValue);
            }
            NoArgAction onClick = (NoArgAction) rememberedValue;
            composer.endGroup(false);
            // The selected colour is chosen by comparing day with the cell's current value during
            // composition. With current value 3, only the card at index 2 uses the selected
            // colour.
            CardKt.Card(onClick, null, false, ShapesKt.shape(8), day == intStateCell.current() ? CardColorsDefaults.selected : CardColorsDefaults.unselected, 0L, 0.0f, 0.0f, null, null, ComposableLambdaKt.rememberComposableLambda(-469764965, new TimetableItemBody(day, intStateCell), composer), composer, 0, 998);
        }
        return Unit.INSTANCE;
    }
}
