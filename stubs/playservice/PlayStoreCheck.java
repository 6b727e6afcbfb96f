// Stand-in for Play Integrity's Play Store check: no signature here is a trusted Play Store signature.
package playservice;

import android.content.pm.Signature;

public final class PlayStoreCheck {
    public static final SignatureSet signatureSet = new SignatureSet();

    private PlayStoreCheck() {
    }

    public static boolean hasTrustedSignature(Signature[] signatures) {
        if (signatures == null) {
            return false;
        }
        for (Signature s : signatures) {
            if (signatureSet.trusted.contains(s)) {
                return true;
            }
        }
        return false;
    }
}
