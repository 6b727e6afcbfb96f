// Stand-in for Play Integrity's set of trusted Play Store signatures.
package playservice;

import android.content.pm.Signature;

import java.util.Collections;
import java.util.Set;

public final class SignatureSet {
    public final Set<Signature> trusted = Collections.emptySet();
}
