// Stand-in for a library callback interface that the merged dispatcher declares (no member is called through it).
package r3;

public interface e_2 {
}
