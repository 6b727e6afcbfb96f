// Stand-in for Firebase App Check's exchange request: carries the Play Integrity token.
package request;

public final class TokenRequest {
    public String token;
}
