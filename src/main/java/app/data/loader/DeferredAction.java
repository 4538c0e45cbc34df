/*
 * Defers one call of callback.n with the stored argument until a() runs. Every caseIndex makes
 * that same call, and the result is Unit.
 */
package app.data.loader;

public final class DeferredAction implements u4.a_2 {
    public final int caseIndex;
    public final u4.c_2 callback;
    public final Object argument;

    public DeferredAction(u4.c_2 callback, Object argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object a() {
        switch (caseIndex) {
            case 0:
                callback.n(argument);
                break;
            default:
                callback.n(argument);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
