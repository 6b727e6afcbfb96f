// Stand-in for Firebase encoders' ValueEncoderContext (as the merged code calls it): writes a bare string or boolean.
package la;

import java.io.IOException;

public interface f_2 {
    f_2 f(String value) throws IOException;

    f_2 g(boolean value) throws IOException;
}
