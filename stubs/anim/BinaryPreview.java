// Stand-in for Lottie's LottieResult (as the merged code calls it): a parsed value or the failure.
package anim;

public final class BinaryPreview {
    public final Object value;
    public final Throwable exception;

    public BinaryPreview(Object value, Throwable exception) {
        this.value = value;
        this.exception = exception;
    }
}
