package app.component;

/** Stands for the InstanceFactory of datatransport's dagger: a provider of one given instance. */
public interface InstanceSource extends app.inject.Provider {
}
