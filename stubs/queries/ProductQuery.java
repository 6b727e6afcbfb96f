// Stand-in for Play Billing's QueryProductDetailsParams: the products to look up.
package queries;

import com.google.android.gms.internal.play_billing.zzbw;

public final class ProductQuery {
    public zzbw products;
}
