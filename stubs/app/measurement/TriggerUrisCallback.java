// Stand-in for Firebase measurement's ITriggerUrisCallback: receives the trigger URIs.
package app.measurement;

import java.util.List;

public interface TriggerUrisCallback {
    void onTriggerUrisReceived(List uris);
}
