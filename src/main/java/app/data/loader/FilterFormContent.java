/*
 * Defers drawing a filter form until composition. The constructor captures the form's title,
 * enabled flag, hint, option and value lists, five callbacks and a nested content block. invoke
 * passes them, with the current Composer, to FilterFormKt.FilterForm.
 */
package app.data.loader;

import java.util.List;

import kotlin.Unit;
import functions.ActionFunction;
import functions.NoArgAction;
import functions.SuspendTask;
import runtime.Composer;
import runtime.RecomposeScopeImplKt;
import ui.FilterFormKt;

public final class FilterFormContent implements SuspendTask {
    public final String title;
    public final boolean enabled;
    public final String hint;
    public final List options;
    public final List values;
    public final NoArgAction onConfirm;
    public final NoArgAction onCancel;
    public final NoArgAction onReset;
    public final ActionFunction onChange;
    public final ActionFunction onSelect;
    public final SuspendTask content;
    /**
     * mode selects the switch branch in invoke; both branches make the same FilterForm call with
     * the same arguments.
     */
    public final int mode;

    public FilterFormContent(String title, boolean enabled, String hint, List options, List values, NoArgAction onConfirm, NoArgAction onCancel, NoArgAction onReset, ActionFunction onChange, ActionFunction onSelect, SuspendTask content, int flags, int mode) {
        this.mode = mode;
        this.title = title;
        this.enabled = enabled;
        this.hint = hint;
        this.options = options;
        this.values = values;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onReset = onReset;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(12779521);
                ActionFunction onSelect = this.onSelect;
                SuspendTask content = this.content;
                // The eleven captured values go in constructor order, followed by composer and
                // flags, and are the same instances on every invocation.
                FilterFormKt.FilterForm(this.title, this.enabled, this.hint, this.options, this.values, this.onConfirm, this.onCancel, this.onReset, this.onChange, onSelect, content, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composerDefault = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flagsDefault = RecomposeScopeImplKt.updateChangedFlags(12779521);
                ActionFunction onSelectDefault = this.onSelect;
                SuspendTask contentDefault = this.content;
                FilterFormKt.FilterForm(this.title, this.enabled, this.hint, this.options, this.values, this.onConfirm, this.onCancel, this.onReset, this.onChange, onSelectDefault, contentDefault, composerDefault, flagsDefault);
                return Unit.INSTANCE;
        }
    }
}
