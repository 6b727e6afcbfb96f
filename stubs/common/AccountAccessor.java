// Stand-in for Play services' IAccountAccessor (as the merged code calls it): the account accessor binder interface.
package common;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
