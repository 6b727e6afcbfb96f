// Stand-in for Play services' Result (as the merged code calls it): q() gives the status.
package com.google.android.gms.common.api;

public interface j_2 {
    Status q();
}
