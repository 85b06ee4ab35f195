// Stands in for the storage library's single-process data store: its file producer and the set of files claimed by live stores (job 11).
package storage;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class SingleFileStore {
    public static final Set<String> activeFiles = new HashSet<>();
    public static final Object activeFilesLock = new Object();

    // Returns the store's File.
    public final Function0 produceFile;

    public SingleFileStore(Function0 produceFile) {
        this.produceFile = produceFile;
    }
}
