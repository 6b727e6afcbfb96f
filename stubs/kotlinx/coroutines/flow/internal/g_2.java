// Stand-in for kotlinx.coroutines' NULL symbol of flow internals (the empty-state sentinel a).
package kotlinx.coroutines.flow.internal;

public final class g_2 {
    public static final Object a = new Object() {
        @Override
        public String toString() {
            return "NULL";
        }
    };

    private g_2() {
    }
}
