package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the required list and empty views of the group switch screen.
 */
public class OtherSwitchRecruitActivity_ViewBinding implements Unbinder {
    private OtherSwitchRecruitActivity target;

    @UiThread
    public OtherSwitchRecruitActivity_ViewBinding(OtherSwitchRecruitActivity target, View source) {
        MethodBeat.i(54661);
        this.target = target;
        // Both views are required, so a layout lacking either fails binding at once rather than
        // leaving a null field.
        target.list_filter = Utils.findRequiredViewAsType(source, R.id.list_filter, "field 'list_filter'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", RelativeLayout.class);
        MethodBeat.o(54661);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(54662);
        OtherSwitchRecruitActivity target = this.target;
        // A second unbind throws instead of clearing nothing.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(54662);
            throw illegalStateException;
        }
        this.target = null;
        target.list_filter = null;
        target.ll_empty = null;
        MethodBeat.o(54662);
    }
}
