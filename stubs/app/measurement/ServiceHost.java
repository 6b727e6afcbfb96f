// Stand-in for Firebase measurement's service host (as the merged code names it); only passed along.
package app.measurement;

public class ServiceHost {
}
