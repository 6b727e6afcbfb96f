// Stand-in for Play services' ApiKey (as the merged code calls it): the key a client is registered under.
package api;

public final class ClientKey {
    public final String name;

    public ClientKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        // Keys match by name alone, while the Play services key also compares the api's options.
        return o instanceof ClientKey && ((ClientKey) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
