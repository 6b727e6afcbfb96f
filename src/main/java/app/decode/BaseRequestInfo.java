/*
 * Abstract subclass of RequestInfoBase that adds no fields or methods of its own.
 */
package app.decode;

import info.RequestInfoBase;

public abstract class BaseRequestInfo extends RequestInfoBase {
}
