// Stand-in for Firebase encoders' Encoder (as the merged code calls it): writes a value into an encoder context.
package la;

import java.io.IOException;

public interface a_2 {
    void a(Object value, Object context) throws IOException;
}
