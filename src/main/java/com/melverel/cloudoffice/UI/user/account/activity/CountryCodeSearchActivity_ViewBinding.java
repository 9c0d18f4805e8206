package com.melverel.cloudoffice.UI.user.account.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds only the search view and has no base binding to delegate to.
 */
public class CountryCodeSearchActivity_ViewBinding implements Unbinder {
    private CountryCodeSearchActivity target;

    @UiThread
    public CountryCodeSearchActivity_ViewBinding(CountryCodeSearchActivity target, View source) {
        MethodBeat.i(67676);
        this.target = target;
        // Throws if the layout lacks search_view or it is not a YYWSearchView.
        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", YYWSearchView.class);
        MethodBeat.o(67676);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(67677);
        CountryCodeSearchActivity target = this.target;
        // Throws on a second unbind, because target is nulled on the first.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(67677);
            throw illegalStateException;
        }
        this.target = null;

        target.search_view = null;

        MethodBeat.o(67677);
    }
}
