package M2;

/** Stands for java.util.concurrent.Callable as R8 narrowed it. */
public interface k_2 extends java.util.concurrent.Callable<Object> {
}
