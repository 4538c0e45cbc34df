/*
 * Takes two strings through k and writes one value built from them into the held state, with the
 * kind fixed at construction choosing the value's shape. Kinds 0, 2, 3, 5 and 7 treat the
 * arguments as word and source and store a DictionaryEntry. Kinds 1, 4, 6 and every other value
 * treat them as source and category and store a Pair. Both strings are null-checked before the
 * write, so a null argument throws and leaves the state unchanged. A call that completes returns
 * Unit.
 */
package app.ui.actions;

import app.notes.DictionaryEntry;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import v0.V_2;

/**
 * Two-argument UI callback that stores either a dictionary entry (word, source) or a pair (source, category).
 */
public final class DictionaryEntryFunction implements u4.e_2 {
    /**
     * kind decides the shape of the stored value. Kinds 0, 2, 3, 5 and 7 store a DictionaryEntry.
     * Kinds 1, 4 and 6, and any other value, store a Pair.
     */
    public final int kind;
    /**
     * Receives the value that each successful k call builds. setValue runs exactly once per call,
     * and this class never reads the value back.
     */
    public final V_2 state;

    public DictionaryEntryFunction(int kind, V_2 state) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * The arguments arrive as Object and are cast to String first, so a non-String argument throws
     * ClassCastException before either null check runs.
     */
    @Override
    public final Object k(Object w, Object src) {
        int action = this.kind;
        // Branches differ only in argument roles and stored type. With kind 5 and arguments ("a",
        // "b"), the state becomes DictionaryEntry("a", "b"). With kind 4 and the same arguments,
        // it becomes Pair("a", "b"), with "a" taken as the source.
        switch (action) {
            case 4: {
                String source = (String) w;
                String category = (String) src;
                // A failed check throws NullPointerException naming the given label, here "src" or
                // "cat". The first argument is checked before the second, so when both are null
                // only the first is reported.
                Intrinsics.checkNotNullParameter((String)source, "src");
                Intrinsics.checkNotNullParameter((String)category, "cat");
                this.state.setValue(new Pair(source, category));
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                String word = (String) w;
                String source = (String) src;
                Intrinsics.checkNotNullParameter((String)word, "w");
                Intrinsics.checkNotNullParameter((String)source, "src");
                this.state.setValue(new DictionaryEntry(word, source));
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                String source = (String) w;
                String category = (String) src;
                Intrinsics.checkNotNullParameter((String)source, "src");
                Intrinsics.checkNotNullParameter((String)category, "cat");
                this.state.setValue(new Pair(source, category));
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                String word = (String) w;
                String source = (String) src;
                Intrinsics.checkNotNullParameter((String)word, "w");
                Intrinsics.checkNotNullParameter((String)source, "src");
                this.state.setValue(new DictionaryEntry(word, source));
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                String word = (String) w;
                String source = (String) src;
                Intrinsics.checkNotNullParameter((String)word, "w");
                Intrinsics.checkNotNullParameter((String)source, "src");
                this.state.setValue(new DictionaryEntry(word, source));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String source = (String) w;
                String category = (String) src;
                Intrinsics.checkNotNullParameter((String)source, "src");
                Intrinsics.checkNotNullParameter((String)category, "cat");
                this.state.setValue(new Pair(source, category));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                String word = (String) w;
                String source = (String) src;
                Intrinsics.checkNotNullParameter((String)word, "w");
                Intrinsics.checkNotNullParameter((String)source, "src");
                this.state.setValue(new DictionaryEntry(word, source));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                String word = (String) w;
                String source = (String) src;
                Intrinsics.checkNotNullParameter((String)word, "w");
                Intrinsics.checkNotNullParameter((String)source, "src");
                this.state.setValue(new DictionaryEntry(word, source));
                return kotlin.Unit.INSTANCE;
            }
            // Any kind outside 0 to 7, including a negative one, lands here and behaves exactly
            // like kinds 1, 4 and 6.
            default: {
                String source = (String) w;
                String category = (String) src;
                Intrinsics.checkNotNullParameter((String)source, "src");
                Intrinsics.checkNotNullParameter((String)category, "cat");
                this.state.setValue(new Pair(source, category));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
