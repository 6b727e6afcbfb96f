// Stand-in for the webview support boundary interface ProfileStoreBoundaryInterface (as the merged code uses it).
package org.chromium.support_lib_boundary;

public interface ProfileStoreBoundaryInterface {
}
