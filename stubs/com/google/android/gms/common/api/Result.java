// Stand-in for Play services' Result: getStatus() gives the status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
