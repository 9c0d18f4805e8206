package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;

/**
 * Binds the scroll-back layout and the position list onto the fragment, and unbinding clears them
 * again so the fragment stops pointing at a torn-down view tree.
 */
public class ResumeTradeFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private ResumeTradeFragment target;

    @UiThread
    public ResumeTradeFragment_ViewBinding(ResumeTradeFragment target, View source) {
        super(target, source);
        MethodBeat.i(87369);
        this.target = target;
        // Both lookups throw if the view is missing or has the wrong type, and the quoted field
        // name appears in that error.
        target.autoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        target.mPosListView = Utils.findRequiredViewAsType(source, R.id.position_list, "field 'mPosListView'", ExpandableListView.class);
        MethodBeat.o(87369);
    }

    @Override
    public void unbind() {
        MethodBeat.i(87370);
        ResumeTradeFragment target = this.target;
        // A second unbind throws instead of passing silently; the clearing below runs once per
        // binding.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(87370);
            throw illegalStateException;
        }
        // The target reference is dropped first, so any later unbind call lands in the check
        // above.
        this.target = null;
        target.autoScrollBackLayout = null;
        target.mPosListView = null;
        super.unbind();
        MethodBeat.o(87370);
    }
}
