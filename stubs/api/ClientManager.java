// Stand-in for Play services' GoogleApiManager (as the merged code calls it): the registered clients by key.
package api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClientManager {
    public final Map<ClientKey, ClientRecord> clients = new ConcurrentHashMap<>();
}
