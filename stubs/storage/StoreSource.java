// Stands in for the storage library's data store as a data source: its current data as a state flow.
package storage;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StoreSource {
    public final MutableStateFlow<Object> data;

    public StoreSource(Object initial) {
        data = StateFlowKt.MutableStateFlow(initial);
    }
}
