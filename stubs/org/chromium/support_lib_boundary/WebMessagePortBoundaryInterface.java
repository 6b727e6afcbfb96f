// Stand-in for the Chromium webview boundary interface of the same name.
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
