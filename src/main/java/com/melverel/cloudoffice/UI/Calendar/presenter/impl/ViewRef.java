package com.melverel.cloudoffice.UI.Calendar.presenter.impl;

import com.melverel.cloudoffice.UI.Calendar.input.RepeatView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class ViewRef {
    private Reference<RepeatView> ref;

    /**
     * A null view is ignored and leaves any earlier reference in place; the weak reference lets
     * the view be collected while this holder lives.
     */
    public void setView(RepeatView view) {
        if(view != null)
            ref = new WeakReference<RepeatView>(view);
    }
    /**
     * After clearing, ref is null, so later reads must check for null.
     */
    public void clearView() {
        if(ref != null) {
            ref.clear();
            ref = null;
        }
    }
}
