package flow;

/** Stands for kotlinx.coroutines.flow.MutableStateFlow. */
public interface MutableStateHolder extends kotlinx.coroutines.flow.MutableStateFlow<Object> {
    /** Declared raw so that Java sees one collect for Flow's and SharedFlow's. */
    @Override
    Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation);
}
