// Stand-in for a library event dispatcher (as the merged code calls it): takes results and events.
package events;

import signals.Event;

public interface Dispatcher {
    void dispatchResult(ResultEvent event);

    void dispatchEvent(Event event);
}
