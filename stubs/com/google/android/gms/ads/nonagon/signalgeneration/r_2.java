// Stand-in for Google Mobile Ads' signal webview (as the merged code calls it).
package com.google.android.gms.ads.nonagon.signalgeneration;

public class r_2 {
}
