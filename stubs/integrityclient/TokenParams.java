// Stand-in for Play Integrity's IntegrityTokenRequest: nonce and cloud project number.
package integrityclient;

public final class TokenParams {
    public final String nonce;
    public final Long projectNumber;

    public TokenParams(String nonce, Long projectNumber) {
        this.nonce = nonce;
        this.projectNumber = projectNumber;
    }

    @Override
    public String toString() {
        return "IntegrityTokenRequest{nonce=" + nonce + ", cloudProjectNumber=" + projectNumber + "}";
    }
}
