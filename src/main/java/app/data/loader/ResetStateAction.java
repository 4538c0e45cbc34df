/*
 * Works on two MutableState holders: kind 0 copies flag's current value into text, and any other
 * kind sets flag to false and text to null.
 */
package app.data.loader;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import functions.NoArgAction;

public final class ResetStateAction implements NoArgAction {
    public final int kind;
    public final MutableState flag;
    public final MutableState text;

    public ResetStateAction(MutableState flag, MutableState text, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // No cast is made, so text receives whatever object flag holds, whether a Boolean
                // or anything else.
                this.text.setValue(this.flag.getValue());
                return Unit.INSTANCE;
                
            case 1:
                this.flag.setValue(Boolean.FALSE);
                this.text.setValue(null);
                return Unit.INSTANCE;
                
            default:
                // flag is written before text, so observers of flag see false before text becomes
                // null.
                this.flag.setValue(Boolean.FALSE);
                this.text.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
