package androidx.lifecycle;

/** Stands for datatransport's Clock with R8's name f for getTime. */
public interface Y_2 extends com.google.android.datatransport.runtime.time.Clock {
    default long f() {
        return getTime();
    }
}
