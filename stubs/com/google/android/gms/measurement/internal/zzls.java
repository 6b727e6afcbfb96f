// Stand-in for a Firebase measurement internal connection record (as the merged code names it); only stored.
package com.google.android.gms.measurement.internal;

public class zzls {
}
