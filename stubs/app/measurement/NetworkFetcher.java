// Stand-in for Lottie's LottieNetworkFetcher (as the merged code calls it): only passed along here.
package app.measurement;

public interface NetworkFetcher {
}
