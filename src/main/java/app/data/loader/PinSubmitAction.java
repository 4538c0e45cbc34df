/*
 * Handles a PIN button press in one of two modes chosen by stateIndex, reading the typed PIN from
 * pinState and writing to errorState. Mode 0 submits the PIN as it stands and sets errorState to
 * false. Any other index validates the PIN first, then submits it, clears the input and reports
 * the outcome as text in errorState.
 */
package app.data.loader;

public final class PinSubmitAction implements u4.a_2 {
    public final int stateIndex;
    public final u4.c_2 onSubmit;
    public final v0.V_2 pinState;
    public final v0.V_2 errorState;

    public PinSubmitAction(u4.c_2 onSubmit, v0.V_2 pinState, v0.V_2 errorState, int stateIndex) {
        this.stateIndex = stateIndex;
        this.onSubmit = onSubmit;
        this.pinState = pinState;
        this.errorState = errorState;
    }

    @Override
    public final Object a() {
        switch (this.stateIndex) {
            case 0:
                String pin = (String) this.pinState.getValue();
                this.onSubmit.n(pin);
                this.errorState.setValue(Boolean.FALSE);
                break;
            default:
                v0.V_2 pinHolder = this.pinState;
                int length = ((String) pinHolder.getValue()).length();
                v0.V_2 messageHolder = this.errorState;
                // 4 to 8 digits, as the PIN change itself requires: "123", "123456789" and "12a4"
                // are rejected, while "1234" through "12345678" pass.
                if (4 > length || length >= 9 || !((String) pinHolder.getValue()).chars().allMatch(Character::isDigit)) {
                    // Invalid input is never passed to onSubmit, and pinState is left as typed so
                    // it can be corrected.
                    messageHolder.setValue("Enter 4 to 8 digits");
                    break;
                } else {
                    String newPin = (String) pinHolder.getValue();
                    this.onSubmit.n(newPin);
                    // The input is cleared only after onSubmit returns, so if it throws, the typed
                    // PIN and the previous message stay in place.
                    pinHolder.setValue("");
                    messageHolder.setValue("PIN updated securely");
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
