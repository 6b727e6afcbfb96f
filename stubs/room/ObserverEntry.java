// Stand-in for AndroidX Room's InvalidationTracker.ObserverWrapper (as the app calls it): one registered observer.
package room;

public class ObserverEntry {
}
