package app.data.loader;

/**
 * One-argument setter that writes what it is given into its state; the setup wizard's step
 * fields use it: id 12 the parish or user name, 13 the English edition, 14 the modules.
 */
public final class StateSetter implements u4.c_2 {
    public final int id;
    public final v0.V_2 state;

    public StateSetter(int id, v0.V_2 state) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object n(Object value) {
        this.state.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
