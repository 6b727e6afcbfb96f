// Stand-in for DataStore's data flow holder (as the merged code calls it): its owner and the values it emits to a collector.
package store;

import androidx.datastore.core.j_2;

import java.util.ArrayList;
import java.util.List;

public class FlowHolder {
    public Object owner;
    public final List<Object> values = new ArrayList<>();

    public FlowHolder(Object owner) {
        this.owner = owner;
    }

    public void collect(j_2 collector) {
        for (Object v : new ArrayList<>(values)) {
            collector.emit(v);
        }
    }
}
