package f4;

/** Stands for javax.inject.Provider under R8's name (di.ScopedProvider); app.inject.Provider is the same. */
public interface a_2 extends app.inject.Provider {
}
