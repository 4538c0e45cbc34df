/*
 * Composable body for one timetable event button. It remembers a click action built from the
 * event, the action callback and a set of shared state holders. It then draws a Button that runs
 * that action, using the selected card colour and shared button content. The remembered action
 * survives recomposition and is rebuilt only when the event or callback changes.
 */
package app.data.loader;

import androidx.compose.runtime.MutableState;
import com.caldalia.fgckcommunion.data.local.TimetableEvent;

import colors.CardColorsDefaults;
import kotlin.Unit;
import functions.ActionFunction;
import functions.NoArgAction;
import functions.SuspendTask;
import layout.ComposeDefaults;
import material.ButtonDefaults;
import material.ButtonKt;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.IntStateCell;
import runtime.TimeState;

public final class TimetableEventCard implements SuspendTask {
    public final TimetableEvent event;
    public final ActionFunction onAction;
    public final MutableState selected;
    public final MutableState expanded;
    public final TimeState timeState;
    public final MutableState editing;
    public final MutableState note;
    public final MutableState visible;
    public final MutableState onDismiss;
    public final MutableState onSave;
    public final IntStateCell state;
    public final MutableState draft;

    public TimetableEventCard(TimetableEvent event, ActionFunction onAction, MutableState selected, MutableState expanded, TimeState timeState, MutableState editing, MutableState note, MutableState visible, MutableState onDismiss, MutableState onSave, IntStateCell state, MutableState draft) {
        this.event = event;
        this.onAction = onAction;
        this.selected = selected;
        this.expanded = expanded;
        this.timeState = timeState;
        this.editing = editing;
        this.note = note;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.onSave = onSave;
        this.state = state;
        this.draft = draft;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of changedArg equal 2 and the composer permits skipping, drawing
        // is skipped and the previous output is kept.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean invalid;
            composer.startReplaceableGroup(-1224400529);
            // The non-short-circuit | makes both changed checks run on every pass, so each
            // comparison is recorded even when the first already reports a change.
            invalid = composer.changed(this.event) | composer.changed(onAction);
            Object rememberedValue = composer.rememberedValue();
            if (invalid || rememberedValue == ComposerCompanion.Empty) {

                // Only event and onAction decide reuse. The other holders are captured when the
                // action is first built, so passing different holder objects later keeps the old
                // ones until event or onAction changes.
                rememberedValue = new TimetableEventDraft(
                        event,
                        onAction,
                        selected,
                        expanded,
                        timeState,
                        editing,
                        note,
                        visible,
                        onDismiss,
                        onSave,
                        state,
                        draft);

                composer.updateRememberedValue(rememberedValue);
            }
            NoArgAction noArgAction = (NoArgAction)rememberedValue;
            // The replaceable group opened above is closed before Button is composed, so the
            // remembered slot stays in its own group.
            composer.endGroup(false);
            ComposeDefaults composeDefaults = ButtonDefaults.defaults;
            ButtonKt.Button(noArgAction, null, false, null, ButtonDefaults.buttonColors(CardColorsDefaults.selected, 0L, composer, 14), null, null, null, EventCardLambdas.buttonContent, composer, 805306368, 494);
        }
        return Unit.INSTANCE;
    }
}
