package M2;

/** Stands for java.util.concurrent.Callable as R8 narrowed it: Kotlin's callers throw no checked exception. */
public interface k_2 extends java.util.concurrent.Callable<Object> {
    @Override
    Object call();
}
