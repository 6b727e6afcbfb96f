// Stand-in for Google Mobile Ads' FutureCallback (as the merged code calls it): success with a value or failure.
package com.google.android.gms.internal.ads;

public interface q31 {
    void c(Object value);

    void s(Throwable t);
}
