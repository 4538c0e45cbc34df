/*
 * Wraps one state and an index fixed at construction into a no-argument action. Neither field can
 * change, so a given instance writes the same constant on every call and always returns Unit.
 */
package app.data.loader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Zero-argument action that writes one fixed value, chosen by stateIndex, into state.
 */
public final class SetFixedValueAction implements u4.a_2 {
    /**
     * The constructor does not range-check it; its value alone picks the case in a().
     */
    public final int stateIndex;
    /**
     * Each call writes the constant again even when the state already holds it, since a() reads
     * nothing first.
     */
    public final v0.V_2 state;

    public SetFixedValueAction(int stateIndex, v0.V_2 state) {
        this.stateIndex = stateIndex;
        this.state = state;
    }

    // Each index writes its own fixed value into the state
    @Override
    public final Object a() {
        // Every case returns at once, so there is no fall-through. Any index outside 0 to 28 takes
        // the default and writes "ALL", the same as 14.
        v0.V_2 targetState = this.state;
        // Indexes write different kinds of value (Boolean, SearchMode, String or null). Each index
        // must therefore be paired with a state whose readers expect that kind; indexes 6, 9 and
        // 12 need a state that accepts null.
        switch (this.stateIndex) {
            // Indexes 0, 3, 10, 18, 19, 22, 25 and 26 all write TRUE, so they are interchangeable
            // in what they write.
            case 0:
                targetState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            // Only indexes 1 and 2 write a SearchMode: SEARCH and STUDY.
            case 1:
                targetState.setValue(SearchMode.SEARCH);
                return kotlin.Unit.INSTANCE;
            case 2:
                targetState.setValue(SearchMode.STUDY);
                return kotlin.Unit.INSTANCE;
            case 3:
                targetState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            // Indexes 4, 5, 8, 11, 16, 17, 20, 23 and 24 all write FALSE.
            case 4:
                targetState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 5:
                targetState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 6:
                targetState.setValue(null);
                return kotlin.Unit.INSTANCE;
            // Indexes 7, 13 and 21 write an empty String rather than null.
            case 7:
                targetState.setValue("");
                return kotlin.Unit.INSTANCE;
            case 8:
                targetState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 9:
                targetState.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 10:
                targetState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 11:
                targetState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 12:
                targetState.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 13:
                targetState.setValue("");
                return kotlin.Unit.INSTANCE;
            // LazyTitleContent's All chip passes 14 and shows as selected when the state equals
            // "ALL", so this string and that test must match.
            case 14:
                targetState.setValue("ALL");
                return kotlin.Unit.INSTANCE;
            // The Visitors chip pairs 15 with a "VISITORS" test in the same way.
            case 15:
                targetState.setValue("VISITORS");
                return kotlin.Unit.INSTANCE;
            case 16:
                targetState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 17:
                targetState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 18: {
                ConcurrentHashMap cache = ResetCache.cache;
                targetState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                ConcurrentHashMap cache = ResetCache.cache;
                targetState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 20:
                targetState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 21:
                targetState.setValue("");
                return kotlin.Unit.INSTANCE;
            case 22:
                targetState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 23:
                targetState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 24:
                targetState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 25:
                targetState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 26:
                targetState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            // Indexes 27 and 28 write PENDING and SIGNED as plain Strings, not enum constants, so
            // readers compare text.
            case 27:
                targetState.setValue("PENDING");
                return kotlin.Unit.INSTANCE;
            case 28:
                targetState.setValue("SIGNED");
                return kotlin.Unit.INSTANCE;
            // For example, 29, one past the last case, writes "ALL" whatever kind of value the
            // paired state's readers expect.
            default:
                targetState.setValue("ALL");
                return kotlin.Unit.INSTANCE;
        }
    }
}
