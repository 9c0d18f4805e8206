package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds position_list to the fragment's field and clears it on unbind.
 */
public class ResumePositionFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ResumePositionFragment target;

    @UiThread
    public ResumePositionFragment_ViewBinding(ResumePositionFragment target, View source) {
        super(target, source);
        MethodBeat.i(87522);
        this.target = target;
        target.mPosListView = Utils.findRequiredViewAsType(source, R.id.position_list, "field 'mPosListView'", ExpandableListView.class);
        MethodBeat.o(87522);
    }

    @Override
    public void unbind() {
        MethodBeat.i(87523);
        ResumePositionFragment target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(87523);
            throw illegalStateException;
        } else {
            this.target = null;
            target.mPosListView = null;
            super.unbind();
            MethodBeat.o(87523);
        }
    }
}
