// Stand-in for Google Mobile Ads' overlay holder (as the merged code calls it): holds the overlay in y.
package com.google.android.gms.internal.ads;

public class iv {
    public Object y;
}
