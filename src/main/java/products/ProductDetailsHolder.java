/*
 * A plain holder with public mutable fields; only priceMicros is typed, as a long, and the rest
 * are Objects.
 */
package products;

/**
 * The fields of one product (or one subscription plan) as a buy screen shows them.
 */
public final class ProductDetailsHolder {
    public Object productId;
    public Object offerToken;
    public Object formattedPrice;
    public long priceMicros;
    public Object title;
    public Object price;
    public Object description;
}
