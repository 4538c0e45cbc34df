package app.ui.actions;

import viewmodel.AppViewModel;

import com.caldalia.fgckcommunion.MainActivity;

import v0.V_2;

/**
 * Four-argument callback that saves a note through the view model and then resets the editor
 * state.
 */
public final class SaveNoteFunction implements u4.g_2 {
    public final MainActivity activity;
    public final V_2 state;

    public SaveNoteFunction(MainActivity activity, V_2 state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object i(Object title, Object body, Object category, Object ref) {
        String titleText = (String) title;
        String bodyText = (String) body;
        String categoryText = (String) category;
        String refText = (String) ref;
        // All four arguments go through v4.j_2.e with their names before anything is saved.
        v4.j_2.e((String)titleText, "title");
        v4.j_2.e((String)bodyText, "body");
        v4.j_2.e((String)categoryText, "category");
        v4.j_2.e((String)refText, "ref");
        AppViewModel viewModel = (AppViewModel) this.activity.viewModelLazy.getValue();
        viewModel.saveNote(titleText, bodyText, categoryText, refText);
        // Clears the pending note editor
        this.state.setValue((String)null);
        return g4.o_2.a;
    }
}
