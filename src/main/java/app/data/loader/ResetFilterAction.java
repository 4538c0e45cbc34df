/*
 * Bundles many one-shot state writes behind one no-argument callback. kind picks a fixed value to
 * store into the shared MutableState, and unmatched kinds flip a Boolean instead. The stored
 * value's type depends on kind, so the holder must be one that accepts that type.
 */
package app.data.loader;

import androidx.compose.runtime.MutableState;
import java.util.List;

import kotlin.Unit;
import functions.NoArgAction;

public final class ResetFilterAction implements NoArgAction {
    public final MutableState state;
    /**
     * kind is fixed at construction and the same holder is written on every invoke. Repeated calls
     * for kinds 0 to 26 leave the same value, while the default branch toggles on each call.
     */
    public final int kind;

    public ResetFilterAction(int kind, MutableState mutableStateHolder) {
        this.kind = kind;
        this.state = mutableStateHolder;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = Unit.INSTANCE;
        MutableState mutableStateHolder = this.state;

        switch (this.kind) {
            // Kinds 0, 1, 3, 4 and 11 clear the holder to null.
            case 0:
                mutableStateHolder.setValue(null);
                return unit;
            case 1:
                mutableStateHolder.setValue(null);
                return unit;
            case 2:
                // Kinds 2, 6, 13 and 14 write strings: "ALL", the empty string, "M" and "F".
                mutableStateHolder.setValue("ALL");
                return unit;
            case 3:
                mutableStateHolder.setValue(null);
                return unit;
            case 4:
                mutableStateHolder.setValue(null);
                return unit;
            case 5:
                // Kinds 5, 7, 8, 16, 17 and 24 to 26 store true; kinds 9, 10, 12, 15 and 18 to 23
                // store false.
                mutableStateHolder.setValue(Boolean.TRUE);
                return unit;
            case 6:
                List defaults = DefaultFilters.list;
                mutableStateHolder.setValue("");
                return unit;
            case 7:
                mutableStateHolder.setValue(Boolean.TRUE);
                return unit;
            case 8:
                mutableStateHolder.setValue(Boolean.TRUE);
                return unit;
            case 9:
                mutableStateHolder.setValue(Boolean.FALSE);
                return unit;
            case 10:
                mutableStateHolder.setValue(Boolean.FALSE);
                return unit;
            case 11:
                mutableStateHolder.setValue(null);
                return unit;
            case 12:
                mutableStateHolder.setValue(Boolean.FALSE);
                return unit;
            case 13:
                mutableStateHolder.setValue("M");
                return unit;
            case 14:
                mutableStateHolder.setValue("F");
                return unit;
            case 15:
                mutableStateHolder.setValue(Boolean.FALSE);
                return unit;
            case 16:
                mutableStateHolder.setValue(Boolean.TRUE);
                return unit;
            case 17:
                mutableStateHolder.setValue(Boolean.TRUE);
                return unit;
            case 18:
                mutableStateHolder.setValue(Boolean.FALSE);
                return unit;
            case 19:
                mutableStateHolder.setValue(Boolean.FALSE);
                return unit;
            case 20:
                mutableStateHolder.setValue(Boolean.FALSE);
                return unit;
            case 21:
                mutableStateHolder.setValue(Boolean.FALSE);
                return unit;
            case 22:
                mutableStateHolder.setValue(Boolean.FALSE);
                return unit;
            case 23:
                mutableStateHolder.setValue(Boolean.FALSE);
                return unit;
            case 24:
                mutableStateHolder.setValue(Boolean.TRUE);
                return unit;
            case 25:
                mutableStateHolder.setValue(Boolean.TRUE);
                return unit;
            case 26:
                mutableStateHolder.setValue(Boolean.TRUE);
                return unit;
            default:
                // Any other kind, including negative ones, negates the current value. That value
                // must be a Boolean: a null fails on unboxing with NullPointerException, and any
                // other type fails the cast. Example: false becomes true, and a second call sets
                // it back to false.
                Boolean boolObj = (Boolean) mutableStateHolder.getValue();
                mutableStateHolder.setValue(!boolObj);
                return unit;
        }
    }
}
