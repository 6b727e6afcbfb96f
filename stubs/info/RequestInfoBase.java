// Stand-in for a library request-info base class (as the merged code names it); no members are used.
package info;

public abstract class RequestInfoBase {
}
