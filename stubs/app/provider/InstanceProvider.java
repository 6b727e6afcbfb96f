// Stand-in for Firebase components' Provider (as the merged code calls it): gives an instance.
package app.provider;

public interface InstanceProvider {
    Object get();
}
