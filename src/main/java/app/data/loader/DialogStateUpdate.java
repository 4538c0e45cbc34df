/*
 * Three-argument callback that applies a dialog result. It clamps the first integer to the range 0
 * to maxCount for the count holder, stores the second in the text holder, records the third as the
 * selection and resets the mode to SearchMode.NONE.
 */
package app.data.loader;

import kotlin.ranges.RangesKt;
import ui.DialogStates;

public final class DialogStateUpdate implements u4.f_2 {

    public final int variant;
    public final int maxCount;
    public final v0.a0_2 countState;
    public final v0.a0_2 textState;
    public final v0.V_2 selectedState;
    public final v0.V_2 modeState;

    public DialogStateUpdate(int maxCount, v0.a0_2 countState, v0.a0_2 textState, v0.V_2 selectedState, v0.V_2 modeState, int variant) {
        this.variant = variant;
        this.maxCount = maxCount;
        this.countState = countState;
        this.textState = textState;
        this.selectedState = selectedState;
        this.modeState = modeState;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3) {
        // Both variants perform the same writes in the same order. The default one first unboxes
        // the third argument, so a null selection throws there, while variant 0 stores null as is.
        int variant = this.variant;
        int intValue = ((Integer) obj).intValue();
        int intValue2 = ((Integer) obj2).intValue();
        Integer num = (Integer) obj3;
        switch (variant) {
            case 0:
                // Example with maxCount 5: input 8 becomes 5, -2 becomes 0 and 3 stays 3, while a
                // negative maxCount makes coerceIn throw IllegalArgumentException.
                DialogStates.setCountState(RangesKt.coerceIn(intValue, 0, this.maxCount), this.countState);
                DialogStates.setTextState(intValue2, this.textState);
                this.selectedState.setValue(num);
                this.modeState.setValue(SearchMode.NONE);
                return kotlin.Unit.INSTANCE;
            default:
                num.intValue();
                DialogStates.setCountState(RangesKt.coerceIn(intValue, 0, this.maxCount), this.countState);
                DialogStates.setTextState(intValue2, this.textState);
                this.selectedState.setValue(num);
                this.modeState.setValue(SearchMode.NONE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
