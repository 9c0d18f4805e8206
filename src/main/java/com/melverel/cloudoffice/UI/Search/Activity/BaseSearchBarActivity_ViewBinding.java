package com.melverel.cloudoffice.UI.Search.Activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds the search view and content frame; a missing view makes findRequiredView throw.
 */
public class BaseSearchBarActivity_ViewBinding implements Unbinder {
    private BaseSearchBarActivity target;

    @UiThread
    public BaseSearchBarActivity_ViewBinding(BaseSearchBarActivity target, View source) {
        MethodBeat.i(70452);
        this.target = target;

        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", YYWSearchView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentLayout'", FrameLayout.class);
        MethodBeat.o(70452);
    }

    /**
     * Subclasses must call this; calling it twice throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(70453);
        BaseSearchBarActivity target = this.target;
        if (target == null) {
            IllegalStateException exp = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(70453);
            throw exp;
        }
        this.target = null;

        target.mSearchView = null;
        target.contentLayout = null;
        MethodBeat.o(70453);
    }
}
