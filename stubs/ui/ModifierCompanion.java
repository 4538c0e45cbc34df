package ui;

/** Stands for Modifier.Companion under an invented name: the same object as H0.o_2.a. */
public final class ModifierCompanion {
    public static final H0.o_2 INSTANCE = H0.o_2.a;

    private ModifierCompanion() {
    }
}
