/*
 * When its body r runs, navigates the activity's view model to the timetable screen, but only if
 * tab equals "TIMETABLE" and the settings' clergyTimetable flag is set; otherwise it does nothing.
 * e copies the captured tab, settings and activity into a new instance tied to the given
 * completion. k creates that copy through e and runs its r with Unit.
 */
package app.ui.actions;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.AppScreen;
import viewmodel.AppViewModel;

import com.caldalia.fgckcommunion.MainActivity;

import settings.ModulesConfig;

/**
 * Opens the timetable screen when the requested tab is the timetable and that module is enabled.
 */
public final class TimetableCoroutine extends m4.i implements u4.e_2 {
    public final String tab;
    public final ModulesConfig settings;
    public final MainActivity activity;

    public TimetableCoroutine(String tab, ModulesConfig settings, MainActivity activity, k4.c_2 continuation) {
        super(2, continuation);
        this.tab = tab;
        this.settings = settings;
        this.activity = activity;
    }

    @Override
    public final k4.c_2 e(Object value, k4.c_2 completion) {
        return new TimetableCoroutine(this.tab, this.settings, this.activity, completion);
    }

    @Override
    public final Object k(Object value, Object completion) {
        // k never runs the body on this instance. It builds a fresh copy through e and resumes
        // that, so every call starts from the captured fields.
        TimetableCoroutine coroutine = (TimetableCoroutine) this.e((F4.x_2) value, (k4.c_2) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object result) {
        // Rethrows if result carries a failure, so no navigation happens after a failed resume.
        ResultKt.throwOnFailure(result);
        // The match is exact and case-sensitive: "timetable" does not navigate. areEqual accepts a
        // null tab without throwing, and a null tab simply skips navigation.
        if (Intrinsics.areEqual(tab, "TIMETABLE") && settings.clergyTimetable) {
            ((AppViewModel) activity.viewModelLazy.getValue()).navigateTo(AppScreen.TIMETABLE);
        }

        return kotlin.Unit.INSTANCE;
    }
}
