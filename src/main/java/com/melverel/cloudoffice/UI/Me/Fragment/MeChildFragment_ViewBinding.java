/*
 * Binds MeChildFragment's list and empty views from the inflated layout and clears them again on
 * unbind. The list lookup is optional and the empty view lookup required; unbind works once, and a
 * second call throws IllegalStateException.
 */
package com.melverel.cloudoffice.UI.Me.Fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.EmptyViewStub;

public class MeChildFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MeChildFragment target;

    @UiThread
    public MeChildFragment_ViewBinding(MeChildFragment target, View source) {
        super(target, source);
        MethodBeat.i(77970);
        this.target = target;

        // The optional lookup leaves lv_company_city null if the layout lacks the list; the
        // required lookup throws if the empty view is missing.
        target.lv_company_city = Utils.findOptionalViewAsType(source, R.id.listView, "field 'lv_company_city'", ListView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", EmptyViewStub.class);
        MethodBeat.o(77970);
    }

    @Override
    public void unbind() {
        MethodBeat.i(77971);
        MeChildFragment target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(77971);
            throw e;
        }
        // target is cleared before the fields, so a second unbind hits the guard above instead of
        // clearing again.
        this.target = null;

        target.lv_company_city = null;
        target.mEmptyView = null;

        super.unbind();
        MethodBeat.o(77971);
    }
}
