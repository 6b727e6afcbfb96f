// Stand-in for a Play services API request (as the merged code passes it on).
package app.request;

public class RequestParams {
}
