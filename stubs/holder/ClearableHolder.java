// Stand-in for a library clearable holder (as the merged code calls it).
package holder;

public interface ClearableHolder {
    void clear();
}
