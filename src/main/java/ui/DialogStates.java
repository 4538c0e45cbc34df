package ui;

/**
 * Setters of the Bible screen's book and chapter int states (value first, then the state), as the
 * go-to-reference callback DialogStateUpdate calls them.
 */
public final class DialogStates {
    private DialogStates() {
    }

    public static void setCountState(int value, v0.a0_2 state) {
        state.h(value);
    }

    public static void setTextState(int value, v0.a0_2 state) {
        state.h(value);
    }
}
