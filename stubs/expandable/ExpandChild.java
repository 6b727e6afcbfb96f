// Stand-in for Material's ExpandableWidget: a view that is expanded or collapsed.
package expandable;

public interface ExpandChild {
    boolean isExpanded();
}
