/*
 * Forwards every call to the wrapped real Task. The listener methods return that real task rather
 * than this wrapper, whereas Play services' own task returns itself, so a chained call carries on
 * with the real task.
 */
package B3;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Stands for Play services' task implementation under R8's names: c = addOnSuccessListener(executor,
 * l), b = addOnFailureListener(executor, l), a = addOnCompleteListener(l). It hands every call on to
 * a real Task of the served artifact.
 */
public final class s_2<TResult> extends j_2<TResult> {
    private final Task<TResult> real;

    public s_2(Task<TResult> real) {
        this.real = real;
    }

    public Task<TResult> c(Executor executor, OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(executor, listener);
    }

    public Task<TResult> b(Executor executor, OnFailureListener listener) {
        return addOnFailureListener(executor, listener);
    }

    public Task<TResult> a(OnCompleteListener<TResult> listener) {
        return real.addOnCompleteListener(listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return real.addOnSuccessListener(listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        return real.addOnSuccessListener(activity, listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return real.addOnSuccessListener(executor, listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return real.addOnFailureListener(listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return real.addOnFailureListener(activity, listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return real.addOnFailureListener(executor, listener);
    }

    @Override
    public Exception getException() {
        return real.getException();
    }

    @Override
    public TResult getResult() {
        return real.getResult();
    }

    @Override
    public <X extends Throwable> TResult getResult(Class<X> type) throws X {
        return real.getResult(type);
    }

    @Override
    public boolean isCanceled() {
        return real.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return real.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return real.isSuccessful();
    }
}
