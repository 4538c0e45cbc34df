package app.core;

/** Stands for kotlin.Unit: INSTANCE is kotlin.Unit.INSTANCE itself. */
public final class Empty {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Empty() {
    }
}
