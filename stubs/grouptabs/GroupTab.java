// Stand-in for Material's TabLayout.Tab (as the app calls it): one tab of a TabLayout, with its text, tag and view.
package grouptabs;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public class GroupTab {
    public final TabLayout parent;
    /** The tab's view in the tab strip. */
    public final TextView view;
    public Object tag;
    public CharSequence text;

    public GroupTab(TabLayout parent, TextView view) {
        this.parent = parent;
        this.view = view;
    }

    public GroupTab setText(CharSequence text) {
        this.text = text;
        view.setText(text);
        return this;
    }

    public void select() {
        parent.selectTab(this);
    }
}
