/*
 * Defers a call to ScreenKt.Screen until composition. It passes three captured lists, a select
 * callback, and confirm and cancel actions, together with the current Composer.
 */
package app.data.loader;

import java.util.List;

import kotlin.Unit;
import functions.ActionFunction;
import functions.NoArgAction;
import functions.SuspendTask;
import runtime.Composer;
import runtime.RecomposeScopeImplKt;
import ui.ScreenKt;

public final class ScreenContent implements SuspendTask {
    public final List dates;
    public final List rooms;
    public final List tags;
    public final ActionFunction onSelect;
    public final NoArgAction onConfirm;
    public final NoArgAction onCancel;

    public ScreenContent(List dates, List rooms, List tags, ActionFunction onSelect, NoArgAction onConfirm, NoArgAction onCancel, int flags) {
        this.dates = dates;
        this.rooms = rooms;
        this.tags = tags;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // changedArg is unboxed but not passed on. Screen always receives the flags
        // updateChangedFlags derives from the fixed constant, so the value the caller reports does
        // not change what is passed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(24577);
        List dates = this.dates;
        List rooms = this.rooms;
        List tags = this.tags;
        ActionFunction onSelect = this.onSelect;
        NoArgAction onConfirm = this.onConfirm;
        NoArgAction onCancel = this.onCancel;
        // The lists and callbacks go in as captured, so Screen sees the same instances on every
        // invocation of this object.
        ScreenKt.Screen(dates, rooms, tags, onSelect, onConfirm, onCancel, composer, flags);
        return Unit.INSTANCE;
    }
}
