package B3;

/** Stands for Play services' Task (com.google.android.gms.tasks.Task, served): the type the recognizers' process returns. */
public abstract class j_2<TResult> extends com.google.android.gms.tasks.Task<TResult> {
}
