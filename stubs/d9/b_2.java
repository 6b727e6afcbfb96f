// Stand-in for Guava's ListenableFuture (as the ads code names it).
package d9;

import java.util.concurrent.Future;

public interface b_2 extends Future<Object> {
}
