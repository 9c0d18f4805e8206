package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * Binds the list and empty view for ChooseOtherOptionsFragment.
 */
public class ChooseOtherOptionsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ChooseOtherOptionsFragment target;

    @UiThread
    public ChooseOtherOptionsFragment_ViewBinding(ChooseOtherOptionsFragment target, View source) {
        super(target, source);
        MethodBeat.i(87537);
        this.target = target;

        target.mList = Utils.findRequiredViewAsType(source, R.id.list_common, "field 'mList'", ListViewExtensionFooter.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", CommonEmptyView.class);
        MethodBeat.o(87537);
    }

    @Override
    public void unbind() {
        MethodBeat.i(87538);
        ChooseOtherOptionsFragment target = this.target;
        // A second unbind throws, since the target was cleared by the first one.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(87538);
            throw exception;
        } else {
            // Fields are cleared before the parent unbind so the fragment keeps no stale view
            // references.
            this.target = null;
            target.mList = null;
            target.empty_view = null;
            super.unbind();
            MethodBeat.o(87538);
        }
    }
}
