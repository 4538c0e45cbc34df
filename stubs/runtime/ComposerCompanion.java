package runtime;

/** Stands for Composer.Companion: Empty is the real empty-slot marker of rememberedValue(). */
public final class ComposerCompanion {
    public static final Object Empty = androidx.compose.runtime.Composer.Companion.getEmpty();

    private ComposerCompanion() {
    }
}
