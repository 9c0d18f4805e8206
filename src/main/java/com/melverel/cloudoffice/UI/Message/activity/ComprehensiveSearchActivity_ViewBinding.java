package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Butter Knife binding for the search view; unbind may run only once.
 */
public class ComprehensiveSearchActivity_ViewBinding implements Unbinder {
    private ComprehensiveSearchActivity target;

    @UiThread
    public ComprehensiveSearchActivity_ViewBinding(ComprehensiveSearchActivity target, View source) {
        MethodBeat.i(54973);
        this.target = target;

        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", YYWSearchView.class);
        MethodBeat.o(54973);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(54974);
        ComprehensiveSearchActivity target = this.target;
        // Unbinding twice throws instead of silently clearing nothing.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(54974);
            throw e;
        }
        this.target = null;

        target.mSearchView = null;
        MethodBeat.o(54974);
    }
}
