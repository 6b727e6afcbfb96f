// Stand-in for a Firebase measurement event setting (as the merged code names it); only stored and returned.
package com.google.android.gms.internal.measurement;

public class n3_2 {
}
