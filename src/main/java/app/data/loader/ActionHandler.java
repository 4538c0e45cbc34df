/*
 * A no-argument action whose caseIndex picks one of three submissions, built from the values of
 * five states and an extra object that are all read when a() runs. Case 0 sends a
 * RemoteChurchRequest with a status, a confirmation flag and an expiry timestamp, then clears
 * fifthState. Case 1 sends five strings only when the name is long enough, then sets the extra
 * state to false. Any other index passes six strings straight to repository.
 */
package app.data.loader;

import androidx.compose.runtime.State;
import app.parish.RemoteChurchRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActionHandler implements u4.a_2 {
    public final int caseIndex;
    public final kotlin.Function repository;
    public final v0.V_2 firstState;
    public final v0.V_2 secondState;
    public final v0.V_2 thirdState;
    public final v0.V_2 fourthState;
    public final v0.V_2 fifthState;
    /**
     * Cast to RemoteChurchRequest in case 0 and to v0.V_2 in every other case, so its type must
     * match caseIndex.
     */
    public final Object extra;

    public ActionHandler(kotlin.Function function, v0.V_2 state, v0.V_2 state1, v0.V_2 state2, v0.V_2 state3, v0.V_2 state4, v0.V_2 state5, int index) {
        caseIndex = index;
        repository = function;
        firstState = state;
        secondState = state1;
        thirdState = state2;
        fourthState = state3;
        fifthState = state4;
        extra = state5;
    }

    /**
     * This constructor always gives case 0, with the request kept as extra and repository later
     * cast to u4.i.
     */
    public ActionHandler(u4.i function, RemoteChurchRequest request, v0.V_2 state, v0.V_2 state1, v0.V_2 state2, v0.V_2 state3, v0.V_2 state4) {
        this.caseIndex = 0;
        this.repository = function;
        extra = request;
        firstState = state;
        secondState = state1;
        thirdState = state2;
        fourthState = state3;
        fifthState = state4;
    }

    @Override
    public final Object a() {
        switch (caseIndex) {
            case 0: {
                State statusState = firstState;
                String str = (String) statusState.getValue();
                String str2 = (String) secondState.getValue();
                // True only when the status equals "CONFIRMED" and thirdState holds true. With
                // "PENDING" it is false, and thirdState is not read at all because && stops early.
                Boolean bool = Intrinsics.areEqual((String) statusState.getValue(), "CONFIRMED") && (Boolean) thirdState.getValue();
                // One day from now
                Long valueOf = System.currentTimeMillis() + 86400000L;
                Boolean bool2 = (Boolean) fourthState.getValue();
                bool2.booleanValue();
                RemoteChurchRequest request = (RemoteChurchRequest) extra;
                u4.i function6 = (u4.i) repository;
                function6.h(request, str, str2, bool, valueOf, bool2);
                // Runs only after h returns, so if h throws, fifthState keeps its value.
                fifthState.setValue(null);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                State nameState = firstState;
                // Nothing is sent unless StringsKt.trim of the name gives at least 2 characters. The
                // call takes secondState's value first and the name second.
                if (StringsKt.trim((String) nameState.getValue()).toString().length() >= 2) {
                    String str2 = (String) secondState.getValue();
                    String str3 = (String) nameState.getValue();
                    String str4 = (String) thirdState.getValue();
                    String str5 = (String) fourthState.getValue();
                    String str6 = (String) fifthState.getValue();
                    u4.h_2 function5 = (u4.h_2) repository;
                    function5.o(str2, str3, str4, str5, str6);
                    ((v0.V_2) extra).setValue(Boolean.FALSE);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String str7 = (String) firstState.getValue();
                String str8 = (String) secondState.getValue();
                String str9 = (String) thirdState.getValue();
                String str10 = (String) fourthState.getValue();
                String str11 = (String) fifthState.getValue();
                String str12 = (String) ((v0.V_2) extra).getValue();
                u4.i function6 = (u4.i) repository;
                // Nothing is reset here, unlike the other two cases.
                function6.h(str7, str8, str9, str10, str11, str12);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
