package I4;

/** Stands for kotlinx.coroutines.flow.SharedFlow. */
public interface g_2 extends kotlinx.coroutines.flow.SharedFlow<Object> {
    /** Declared raw so that Java sees one collect for Flow's and SharedFlow's. */
    @Override
    Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation);
}
