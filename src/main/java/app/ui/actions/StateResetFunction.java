/*
 * Writes one constant into the held state each time a() runs, and never reads the state first. The
 * kind fixed at construction picks the constant: false, true, null, an empty string,
 * SearchMode.NONE, or a DictionaryEntry with "grace" and "Offline Dictionary". Repeated calls just
 * write the same value again.
 */
package app.ui.actions;

import app.data.loader.SearchMode;
import app.notes.DictionaryEntry;

import v0.V_2;

/**
 * No-argument UI callback that writes a fixed value, selected by {@code kind}, into a state holder.
 */
public final class StateResetFunction implements u4.a_2 {
    /**
     * Mapping: false for 0–2, 13, 16, 18 and 21–23; null for 3, 4, 24 and 25; an empty string for
     * 17 and 20; SearchMode.NONE for 26–28; the DictionaryEntry for 9 and 11; true for 5–8, 10,
     * 12, 14, 15, 19 and every value not listed.
     */
    public final int kind;
    public final V_2 state;

    public StateResetFunction(int kind, V_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object a() {
        int action = this.kind;
        switch (action) {
            case 21:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 24:
                this.state.setValue((Object)null);
                return kotlin.Unit.INSTANCE;
            case 25:
                this.state.setValue((Object)null);
                return kotlin.Unit.INSTANCE;
            case 26:
                this.state.setValue(SearchMode.NONE);
                return kotlin.Unit.INSTANCE;
            case 27:
                this.state.setValue(SearchMode.NONE);
                return kotlin.Unit.INSTANCE;
            case 28:
                this.state.setValue(SearchMode.NONE);
                return kotlin.Unit.INSTANCE;
            case 0:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.state.setValue((Object)null);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.state.setValue((Object)null);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 9:
                // A new DictionaryEntry is built on each call, so two calls write two distinct
                // objects with the same two strings.
                this.state.setValue(new DictionaryEntry("grace", "Offline Dictionary"));
                return kotlin.Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 11:
                this.state.setValue(new DictionaryEntry("grace", "Offline Dictionary"));
                return kotlin.Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 17:
                this.state.setValue("");
                return kotlin.Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 20:
                this.state.setValue("");
                return kotlin.Unit.INSTANCE;
            // Any kind below 0 or above 28 lands here and writes true, the same as kind 5.
            default:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
