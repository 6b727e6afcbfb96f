// Stand-in for a library callback interface that the merged dispatcher declares (no member is called through it).
package k2;

public interface a_2 {
}
