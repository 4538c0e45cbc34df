package internal;

/** Stands for kotlin.jvm.internal.FunctionReferenceImpl, with the constructor's parameters in R8's order. */
public abstract class FunctionReferenceBase extends kotlin.jvm.internal.FunctionReferenceImpl {
    protected FunctionReferenceBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
