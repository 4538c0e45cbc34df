package di;

import f4.a_2;

/**
 * Memoizing provider.
 *
 * <p>Computes the delegate once on first access and caches the result behind
 * double-checked locking with a volatile read; subsequent calls return the
 * cached instance.
 *
 * <p>The static factory [of] refuses to double-wrap a binding that is already
 * a {@link ScopedProvider}.
 */
public final class ScopedProvider implements ScopedBinding {
    /**
     * Compared by identity, so a null returned by the delegate is cached as a real value and the
     * delegate is not called again.
     */
    public static final Object UNINITIALIZED = new Object();

    /** Cached value; [UNINITIALIZED] until first [get]. */
    public volatile Object instance;

    /** Delegate Provider; set to null once the instance has been memoized. */
    public volatile ScopedBinding factory;

    /**
     * Scopes [delegate] so it is memoized after first access. If the binding
     * is already scoped it is returned unwrapped.
     */
    public static a_2 of(final ScopedBinding delegate) {
        if ((Object) delegate instanceof ScopedProvider) {
            return delegate;
        }
        final ScopedProvider scoped = new ScopedProvider();
        scoped.instance = UNINITIALIZED;
        scoped.factory = delegate;
        return scoped;
    }

    @Override
    public final Object get() {
        final Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Checked again under the lock because another thread may have stored the value
                // after the unlocked read.
                if (instance == UNINITIALIZED) {
                    final Object factoryProducedInstance = factory.get();
                    // A recursive get from inside factory.get() re-enters this lock on the same
                    // thread and may already have stored a value. A different value there signals
                    // a dependency cycle.
                    final Object resultToReturn = instance;
                    if (resultToReturn != UNINITIALIZED
                        && resultToReturn != factoryProducedInstance
                    ) {
                        throw new IllegalStateException(
                            "Scoped provider was invoked recursively returning "
                                + "different results: " + resultToReturn + " & "
                                + factoryProducedInstance + ". This is likely "
                                + "due to a circular dependency."
                        );
                    }
                    instance = factoryProducedInstance;
                    // The delegate is no longer needed once the value is cached.
                    factory = null;
                }
            }
            // Read again here because result still holds UNINITIALIZED.
            return instance;
        }
        return result;
    }
}
