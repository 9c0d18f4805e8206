/*
 * Binds the search view of CRMSearchActivity into the activity's search_view field and clears it
 * again in unbind. The binding holds its target until unbind, which may run only once.
 */
package com.melverel.cloudoffice.UI.CRM.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds the search box of CRMSearchActivity; the search screens built on it bind their own views
 * after this one.
 */
public class CRMSearchActivity_ViewBinding implements Unbinder {
    private CRMSearchActivity target;

    @UiThread
    public CRMSearchActivity_ViewBinding(CRMSearchActivity target) {
        // The activity form of the constructor binds against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CRMSearchActivity_ViewBinding(CRMSearchActivity target, View source) {
        this.target = target;
        // Fails when the view is missing or has the wrong type; the quoted field name appears in
        // that error.
        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", YYWSearchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CRMSearchActivity target = this.target;
        // A second unbind throws, because the target was cleared by the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.search_view = null;
    }
}
