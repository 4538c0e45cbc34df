package ui;

import java.util.List;

import androidx.compose.runtime.ScopeUpdateScope;

import app.data.loader.FilterFormContent;
import functions.ActionFunction;
import functions.NoArgAction;
import functions.SuspendTask;

/**
 * The filter form of the parish finder, under the name FilterFormContent re-calls: a title, a list
 * of options shown while enabled (each picked through onSelect), a text field labelled hint whose
 * text goes to onChange, the values found, onConfirm's button drawn by content, onCancel's button
 * that shows or hides the options and onReset's Clear. FilterFormBodyKt draws it; the one $changed
 * of this call is R8's, so this bridge opens the restart group that FilterFormContent re-enters.
 */
public final class FilterFormKt {
    private FilterFormKt() {
    }

    @SuppressWarnings("rawtypes")
    public static void FilterForm(String title, boolean enabled, String hint, List options, List values, NoArgAction onConfirm, NoArgAction onCancel, NoArgAction onReset, ActionFunction onChange, ActionFunction onSelect, SuspendTask content, runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer restart = composer.startRestartGroup(-1372961004);
        FilterFormBodyKt.FilterFormBody(title, enabled, hint, options, values, onConfirm, onCancel, onReset, onChange, onSelect, content, restart, 0, 0);
        ScopeUpdateScope scope = restart.endRestartGroup();
        if (scope != null) {
            scope.updateScope((recomposer, flags) -> {
                new FilterFormContent(title, enabled, hint, options, values, onConfirm, onCancel, onReset, onChange, onSelect, content, changed, 0).invoke(v0.n_2.wrap(recomposer), flags);
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
