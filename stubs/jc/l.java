// Stand-in for Kotlin's Function1 under its shrunk name (invoke = e).
package jc;

public interface l {
    Object e(Object value);
}
