// Stand-in for a library request result's info (as the merged code names it); only stored.
package app.request;

public class ResultInfo {
}
