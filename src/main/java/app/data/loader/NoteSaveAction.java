/*
 * A no-argument action that reads four states when it runs and hands their values to repository,
 * with caseIndex picking one of two calls. Case 0 always saves, falling back to a default title,
 * and passes the fourth state's value as a String. Any other index needs a non-blank title and
 * then sets the fourth state to false.
 */
package app.data.loader;

import androidx.compose.runtime.State;
import java.util.List;
import kotlin.text.StringsKt;

public final class NoteSaveAction implements u4.a_2 {
    public final int caseIndex;
    public final kotlin.Function repository;
    public final v0.V_2 titleState;
    public final v0.V_2 bodyState;
    public final v0.V_2 dateState;
    /**
     * Read as a String in case 0 but set to Boolean.FALSE in the other case, so what it holds
     * depends on caseIndex.
     */
    public final v0.V_2 savedState;

    public NoteSaveAction(kotlin.Function repository, v0.V_2 mutableStateHolder, v0.V_2 mutableStateHolder2, v0.V_2 mutableStateHolder3, v0.V_2 mutableStateHolder4, int caseIndex) {
        this.caseIndex = caseIndex;
        this.repository = repository;
        this.titleState = mutableStateHolder;
        this.bodyState = mutableStateHolder2;
        this.dateState = mutableStateHolder3;
        this.savedState = mutableStateHolder4;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        v0.V_2 mutableStateHolder = this.savedState;
        kotlin.Function function = this.repository;
        State readableState = this.dateState;
        State readableState2 = this.bodyState;
        State readableState3 = this.titleState;
        switch (caseIndex) {
            case 0:
                List categories = Categories.items;
                String str = (String) readableState3.getValue();
                if (StringsKt.isBlank(str)) {
                    // A blank title, such as "" or "   ", is replaced by "Study Note" before the
                    // call, so case 0 never skips the call.
                    str = "Study Note";
                }
                String str2 = (String) readableState2.getValue();
                ((u4.g_2) function).i(str, str2, (String) readableState.getValue(), (String) mutableStateHolder.getValue());
                break;
            default:
                // When StringsKt.isBlank holds for the title, nothing is called and savedState is left
                // unchanged.
                if (!StringsKt.isBlank((String) readableState3.getValue())) {
                    String str3 = (String) readableState3.getValue();
                    String str4 = (String) readableState2.getValue();
                    String str5 = (String) readableState.getValue();
                    ((u4.f_2) function).j(str3, str4, str5);
                    // Runs only after j returns, so a throw from j leaves savedState unchanged.
                    mutableStateHolder.setValue(Boolean.FALSE);
                }
                return unit;
        }
        return unit;
    }
}
