// Stand-in for a library result event (as the merged code calls it).
package events;

public class ResultEvent {
    public final Object result;

    public ResultEvent(Object result) {
        this.result = result;
    }
}
