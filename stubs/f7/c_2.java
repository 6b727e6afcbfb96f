// Stand-in for Play services tasks' OnCompleteListener: called with the finished task.
package f7;

public interface c_2 {
    void j(n_2 task);
}
