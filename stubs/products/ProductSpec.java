// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder: product id and type being set.
package products;

public final class ProductSpec {
    public final int kind;
    public String productId;
    public String productType;

    public ProductSpec(int kind) {
        this.kind = kind;
    }
}
