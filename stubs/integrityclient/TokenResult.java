// Stand-in for Play Integrity's IntegrityTokenResponse: the token.
package integrityclient;

public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
