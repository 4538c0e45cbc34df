package app.inject;

/** Stands for javax.inject.Provider, the providers of datatransport's component (ProviderHolder). */
public interface Provider extends javax.inject.Provider<Object> {
}
