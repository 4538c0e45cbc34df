/*
 * Coroutine body that, once run, calls onSuccess only when the workspace is on the clergy desk,
 * the check flag is set and the parish code is not blank. The mode is read from its holder at run
 * time. The flag, settings and callback are fixed when the object is built.
 */
package app.data.loader;

import kotlin.ResultKt;
import kotlin.text.StringsKt;
import settings.ParishSettings;

public final class ClergyDeskCheck extends m4.i implements u4.e_2 {

    public final boolean checkEnabled;
    public final ParishSettings formState;
    public final u4.a_2 onSuccess;
    public final v0.V_2 modeState;

    public ClergyDeskCheck(boolean checkEnabled, ParishSettings formState, u4.a_2 onSuccess, v0.V_2 modeState, k4.c_2 continuation) {
        super(2, continuation);
        this.checkEnabled = checkEnabled;
        this.formState = formState;
        this.onSuccess = onSuccess;
        this.modeState = modeState;
    }

    @Override
    public final k4.c_2 e(Object obj, k4.c_2 continuation) {
        return new ClergyDeskCheck(this.checkEnabled, this.formState, this.onSuccess, this.modeState, continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        // Invoking creates a new instance and runs its body straight to the end with Unit, and
        // that body contains no suspension point.
        ClergyDeskCheck check = (ClergyDeskCheck) e((F4.x_2) obj, (k4.c_2) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        check.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object obj) {
        WorkspaceMode clergyDesk = WorkspaceMode.CLERGY_DESK;
        // A failure result passed in is rethrown before any check runs.
        ResultKt.throwOnFailure(obj);
        // Runs the action only on the clergy desk when a parish code has been entered.
        if (((WorkspaceMode) this.modeState.getValue()) == clergyDesk && this.checkEnabled && !StringsKt.isBlank(this.formState.adminParishCode)) {
            this.onSuccess.a();
        }
        return kotlin.Unit.INSTANCE;
    }
}
