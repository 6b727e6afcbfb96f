// Stand-in for Play services tasks' OnSuccessListener: called with the task's result.
package f7;

public interface e_2 {
    void h(Object result);
}
