/*
 * When a() runs, reads six string states, passes their values to submitAction.h, and then sets
 * submittingState to false.
 */
package app.data.loader;

public final class SubmitFormAction implements u4.a_2 {
    public final u4.i submitAction;
    public final v0.V_2 titleState;
    public final v0.V_2 bodyState;
    public final v0.V_2 tagState;
    public final v0.V_2 dateState;
    public final v0.V_2 speakerState;
    public final v0.V_2 locationState;
    public final v0.V_2 submittingState;

    public SubmitFormAction(u4.i submitAction, v0.V_2 titleState, v0.V_2 bodyState, v0.V_2 tagState, v0.V_2 dateState, v0.V_2 speakerState, v0.V_2 locationState, v0.V_2 submittingState) {
        this.submitAction = submitAction;
        this.titleState = titleState;
        this.bodyState = bodyState;
        this.tagState = tagState;
        this.dateState = dateState;
        this.speakerState = speakerState;
        this.locationState = locationState;
        this.submittingState = submittingState;
    }

    @Override
    public final Object a() {
        String str = (String) this.titleState.getValue();
        String str2 = (String) bodyState.getValue();
        String str3 = (String) tagState.getValue();
        String str4 = (String) dateState.getValue();
        String str5 = (String) speakerState.getValue();
        String str6 = (String) locationState.getValue();
        // The arguments go in the order title, body, tag, date, speaker, location, and h receives
        // them positionally in that order.
        submitAction.h(str, str2, str3, str4, str5, str6);
        // Reset only after h returns, so if h throws, submittingState keeps its current value.
        submittingState.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
