package runtime;

/**
 * Stands for androidx.compose.runtime.Composer under the name the decompiled Java casts to. The real
 * interface is sealed in Kotlin, so this is a Java interface over it; v0.n_2 implements it, so one
 * object passes both the (Composer) and the (v0.n_2) casts.
 */
public interface Composer extends androidx.compose.runtime.Composer {
    /** Composer.changed(Int). */
    default boolean changedInt(int value) {
        return changed(value);
    }

    /** The composer's end(isNode): false closes a replaceable group, true closes a node. */
    default void endGroup(boolean isNode) {
        if (isNode) {
            endNode();
        } else {
            endReplaceableGroup();
        }
    }

    /** consume(CompositionLocal) for a key as the decompiled Java names it (converted value). */
    Object consume(v0.Q0_2 key);
}
