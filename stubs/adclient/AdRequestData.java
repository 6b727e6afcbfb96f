// Stand-in for Google Mobile Ads' AdRequest (as the merged code calls it): the request's keywords.
package adclient;

import java.util.Collections;
import java.util.Set;

public class AdRequestData {
    public Set<String> keywords = Collections.emptySet();
}
