// Stand-in for Firebase App Check's Play Integrity challenge response: the nonce to put in the integrity request.
package integrity;

public final class IntegrityRequest {
    public final String nonce;

    public IntegrityRequest(String nonce) {
        this.nonce = nonce;
    }
}
