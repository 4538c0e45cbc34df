package internal;

/**
 * Stands for kotlin.jvm.internal.FunctionReferenceImpl, with the constructor's parameters in R8's
 * order: a bound function reference's receiver and name. It cannot extend the real
 * class: that class's raw kotlin.Function clashes in javac with the typed function interface a
 * reference implements (functions.ActionFunction).
 */
public abstract class FunctionReferenceBase {
    protected final Object receiver;
    protected final String name;

    protected FunctionReferenceBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.receiver = receiver;
        this.name = name;
    }

    @Override
    public String toString() {
        return "function " + name;
    }
}
