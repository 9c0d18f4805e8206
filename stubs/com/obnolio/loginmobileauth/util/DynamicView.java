/*
 * Stand-in for part of a mobile one-tap login SDK (com.obnolio.loginmobileauth), which no registry serves;
 * the tree holds only its sign-in activity. There is no operator service here:
 * an extra view the app adds to the sign-in page: the view, where it goes (location 1 = the title
 * bar, else the page body) and its click action.
 */
package com.obnolio.loginmobileauth.util;

import android.view.View;
import android.view.ViewGroup;

public class DynamicView {

    private View view;
    private final int location;
    private final ViewClickAction clickAction;

    public DynamicView(View view, int location, ViewClickAction clickAction) {
        this.view = view;
        this.location = location;
        this.clickAction = clickAction;
    }

    public View getView() {
        return view;
    }

    public int getLocation() {
        return location;
    }

    public ViewClickAction getClickAction() {
        return clickAction;
    }

    /** Detaches the view from its parent and drops it. */
    public void release() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
