/*
 * Takes the four text fields of a note, passes them in the same order to the view model's
 * saveNote, then writes null into the held state. The state is cleared only after saveNote
 * returns, so an exception while saving leaves it as it was. A call that completes returns Unit.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import viewmodel.AppViewModel;

import com.caldalia.fgckcommunion.MainActivity;

import v0.V_2;

public final class SaveNoteFunction implements u4.g_2 {
    public final MainActivity activity;
    public final V_2 state;

    public SaveNoteFunction(MainActivity activity, V_2 state) {
        this.activity = activity;
        this.state = state;
    }

    /**
     * Each argument is cast to String first, so a non-String value throws ClassCastException
     * before any null check or save.
     */
    @Override
    public final Object i(Object title, Object body, Object category, Object ref) {
        String titleText = (String) title;
        String bodyText = (String) body;
        String categoryText = (String) category;
        String refText = (String) ref;
        // All four arguments go through Intrinsics.checkNotNullParameter with their names before anything is saved.
        Intrinsics.checkNotNullParameter((String)titleText, "title");
        Intrinsics.checkNotNullParameter((String)bodyText, "body");
        Intrinsics.checkNotNullParameter((String)categoryText, "category");
        Intrinsics.checkNotNullParameter((String)refText, "ref");
        AppViewModel viewModel = (AppViewModel) this.activity.viewModelLazy.getValue();
        viewModel.saveNote(titleText, bodyText, categoryText, refText);
        // Clears the pending note editor
        this.state.setValue((String)null);
        return kotlin.Unit.INSTANCE;
    }
}
