package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Populates the fragment's view fields from the inflated layout and clears them again on unbind.
 */
public class CustomerImportLocalContactFooterFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CustomerImportLocalContactFooterFragment target;

    @UiThread
    public CustomerImportLocalContactFooterFragment_ViewBinding(CustomerImportLocalContactFooterFragment target, View source) {
        super(target, source);
        MethodBeat.i(52563);
        this.target = target;
        // Both lookups are optional, so a layout without either id leaves that field null rather
        // than throwing.
        target.mRecyclerView = Utils.findOptionalViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        target.back_frame_layout = Utils.findOptionalViewAsType(source, R.id.frame_layout, "field 'back_frame_layout'", FrameLayout.class);
        MethodBeat.o(52563);
    }

    @Override
    public void unbind() {
        MethodBeat.i(52564);
        CustomerImportLocalContactFooterFragment target = this.target;
        // Unbinding twice is an error; the first call sets target to null, so a second call throws
        // here.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(52564);
            throw localIllegalStateException;
        }
        // Fields are cleared before the superclass unbinds, so the fragment never holds views from
        // a destroyed layout.
        this.target = null;
        target.mRecyclerView = null;
        target.back_frame_layout = null;

        super.unbind();
        MethodBeat.o(52564);
    }
}
