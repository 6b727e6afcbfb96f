// Stand-in for Material's TabLayout (as the app calls it): shows a row of tabs, selects one and tells its listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import grouptabs.GroupTab;

public class TabLayout extends HorizontalScrollView {
    public interface OnTabSelectedListener {
        void onTabSelected(GroupTab tab);

        void onTabUnselected(GroupTab tab);

        void onTabReselected(GroupTab tab);
    }

    private final ArrayList<GroupTab> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    private final LinearLayout strip;
    private GroupTab selected;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    public void removeAllTabs() {
        tabs.clear();
        strip.removeAllViews();
        selected = null;
    }

    public GroupTab newTab() {
        TextView view = new TextView(getContext());
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setGravity(Gravity.CENTER);
        view.setClickable(true);
        GroupTab tab = new GroupTab(this, view);
        view.setOnClickListener(v -> selectTab(tab));
        return tab;
    }

    public void addTab(GroupTab tab, boolean setSelected) {
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        if (setSelected) {
            selectTab(tab);
        }
    }

    public GroupTab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void selectTab(GroupTab tab) {
        GroupTab previous = selected;
        ArrayList<OnTabSelectedListener> copy = new ArrayList<>(listeners);
        // Selecting null while nothing is selected reports a reselect of null here, while Material
        // reports reselects only for a real tab.
        if (previous == tab) {
            for (OnTabSelectedListener l : copy) {
                l.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        for (GroupTab t : tabs) {
            t.view.setSelected(t == tab);
            t.view.setTypeface(null, t == tab ? Typeface.BOLD : Typeface.NORMAL);
            t.view.setAlpha(t == tab ? 1f : 0.6f);
        }
        if (previous != null) {
            // Listeners run in the order they were added, while Material's TabLayout calls them
            // from the last added to the first.
            for (OnTabSelectedListener l : copy) {
                l.onTabUnselected(previous);
            }
        }
        for (OnTabSelectedListener l : copy) {
            l.onTabSelected(tab);
        }
    }
}
