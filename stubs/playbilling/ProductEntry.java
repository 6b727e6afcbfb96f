// Stand-in for Play Billing's QueryProductDetailsParams.Product: one product id and type to query.
package playbilling;

import products.ProductSpec;

public final class ProductEntry {
    public final String productId;
    public final String productType;

    public ProductEntry(ProductSpec spec) {
        this.productId = spec.productId;
        this.productType = spec.productType;
    }
}
