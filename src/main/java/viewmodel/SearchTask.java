package viewmodel;

import app.parish.ApiClient;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * The parish search of SearchLaunchFunction: the parishes of the denomination in a country that
 * match the text (ParishSearch on the IO dispatcher), handed to the view model.
 */
public final class SearchTask extends m4.i implements u4.e_2 {
    public int label;
    public final AppViewModel viewModel;
    public final String country;
    public final String query;

    public SearchTask(AppViewModel viewModel, String country, String query, k4.c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.country = country;
        this.query = query;
    }

    @Override
    public final k4.c_2 e(Object scope, k4.c_2 completion) {
        return new SearchTask(this.viewModel, this.country, this.query, completion);
    }

    @Override
    public final Object k(Object scope, Object completion) {
        return ((SearchTask) e((F4.x_2) scope, (k4.c_2) completion)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object result) {
        Object outcome;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // The denomination is the one the app registers its parishes under.
                outcome = ApiClient.INSTANCE.queryParishes(ApiClient.getBackendUrl(), this.country, "FGCK", this.query, this);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                // Without suspending, queryParishes hands its Result back unboxed: box it as the resumed path does.
                outcome = g4.k_2.out(new g4.k_2(outcome));
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                outcome = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.viewModel.showParishSearch(outcome);
        return kotlin.Unit.INSTANCE;
    }
}
