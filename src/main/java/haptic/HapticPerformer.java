/*
 * Passes haptic feedback requests to the held Android View, calling View.performHapticFeedback
 * with the same integer only when that integer is in a fixed set of twelve accepted values, and
 * dropping any other request without a trace. The constructor stores the view and an int selector;
 * performFeedback reads both on every call and never changes them, so one instance always targets
 * the same view.
 */
package haptic;

import android.view.View;

/**
 * {@link HapticListener} that forwards the supported haptic feedback types to
 * {@link View#performHapticFeedback(int)} of its [view]; any other type is
 * ignored. Both [kind] branches behave the same.
 */
public final class HapticPerformer implements HapticListener {
    /**
     * Selector read by the switch in performFeedback: 0 takes the first case, and every other
     * value takes the default case.
     */
    public final int kind;
    /**
     * Target of every forwarded call; each call copies it into a local before running the type
     * checks.
     */
    public final View view;

    public HapticPerformer(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void performFeedback(int hapticFeedbackType) {
        // The boolean that performHapticFeedback returns is discarded in either case, so a caller
        // cannot learn whether feedback was actually played.
        switch (kind) {
            case 0:
            {
                final View input = view;
                        // The chain tests values in a fixed order and makes at most one call; for
                        // example a type of 9 fails eight tests, matches the ninth and is
                        // forwarded as 9, while a type of 5 matches nothing and the method returns
                        // without touching the view.
                        if (hapticFeedbackType == 16) {
                            input.performHapticFeedback(16);
                        } else if (hapticFeedbackType == 6) {
                            input.performHapticFeedback(6);
                        } else if (hapticFeedbackType == 13) {
                            input.performHapticFeedback(13);
                        } else if (hapticFeedbackType == 23) {
                            input.performHapticFeedback(23);
                        } else if (hapticFeedbackType == 0) {
                            input.performHapticFeedback(0);
                        } else if (hapticFeedbackType == 17) {
                            input.performHapticFeedback(17);
                        } else if (hapticFeedbackType == 27) {
                            input.performHapticFeedback(27);
                        } else if (hapticFeedbackType == 26) {
                            input.performHapticFeedback(26);
                        } else if (hapticFeedbackType == 9) {
                            input.performHapticFeedback(9);
                        } else if (hapticFeedbackType == 22) {
                            input.performHapticFeedback(22);
                        } else if (hapticFeedbackType == 21) {
                            input.performHapticFeedback(21);
                        } else if (hapticFeedbackType == 1) {
                            input.performHapticFeedback(1);
                        } 
                return;
            }
            default:
            {
                final View input = view;
                        // Same accepted set and test order as the first case, so a new type must
                        // be added to both chains to be forwarded whatever the selector is.
                        if (hapticFeedbackType == 16) {
                            input.performHapticFeedback(16);
                        } else if (hapticFeedbackType == 6) {
                            input.performHapticFeedback(6);
                        } else if (hapticFeedbackType == 13) {
                            input.performHapticFeedback(13);
                        } else if (hapticFeedbackType == 23) {
                            input.performHapticFeedback(23);
                        } else if (hapticFeedbackType == 0) {
                            input.performHapticFeedback(0);
                        } else if (hapticFeedbackType == 17) {
                            input.performHapticFeedback(17);
                        } else if (hapticFeedbackType == 27) {
                            input.performHapticFeedback(27);
                        } else if (hapticFeedbackType == 26) {
                            input.performHapticFeedback(26);
                        } else if (hapticFeedbackType == 9) {
                            input.performHapticFeedback(9);
                        } else if (hapticFeedbackType == 22) {
                            input.performHapticFeedback(22);
                        } else if (hapticFeedbackType == 21) {
                            input.performHapticFeedback(21);
                        } else if (hapticFeedbackType == 1) {
                            input.performHapticFeedback(1);
                        } 
                return;
            }
        }
    }
}
