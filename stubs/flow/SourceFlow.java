// Stands in for the storage library's data flow: yields its source's data, then each update.
package flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import storage.StoreSource;

public final class SourceFlow implements Flow<Object> {
    private final StoreSource source;

    public SourceFlow(StoreSource source) {
        this.source = source;
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super kotlin.Unit> continuation) {
        return source.data.collect(collector, continuation);
    }
}
