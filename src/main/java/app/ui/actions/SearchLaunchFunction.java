/*
 * Starts a search from two strings. k null-checks both, gets the activity's view model, and passes
 * a new SearchTask built from that view model and both strings to F4.z_2.t together with
 * N_2.g(viewModel). It then returns Unit.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import viewmodel.AppViewModel;
import viewmodel.SearchTask;

import androidx.lifecycle.N_2;

import com.caldalia.fgckcommunion.MainActivity;

public final class SearchLaunchFunction implements u4.e_2 {
    public final int kind;
    public final MainActivity activity;

    public SearchLaunchFunction(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object k(Object c, Object q) {
        int action = this.kind;
        // Both branches run identical code, so kind has no effect on behaviour: 0 and every other
        // value start the same search.
        switch (action) {
            case 0: {
                String contextText = (String) c;
                String queryText = (String) q;
                Intrinsics.checkNotNullParameter((String)contextText, "c");
                Intrinsics.checkNotNullParameter((String)queryText, "q");
                AppViewModel viewModel = (AppViewModel) this.activity.viewModelLazy.getValue();
                // A new SearchTask is created on every call, so two quick calls produce two
                // separate tasks with their own copies of the strings.
                F4.z_2.t(N_2.g(viewModel), null, 0, new SearchTask(viewModel, contextText, queryText, null), 3);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String contextText = (String) c;
                String queryText = (String) q;
                Intrinsics.checkNotNullParameter((String)contextText, "c");
                Intrinsics.checkNotNullParameter((String)queryText, "q");
                AppViewModel viewModel = (AppViewModel) this.activity.viewModelLazy.getValue();
                F4.z_2.t(N_2.g(viewModel), null, 0, new SearchTask(viewModel, contextText, queryText, null), 3);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
