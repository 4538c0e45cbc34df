package app.event;

/** Stands for datatransport's Transformer (transport-api), which turns an event's payload into bytes. */
public interface Transformer extends com.google.android.datatransport.Transformer<Object, byte[]> {
}
