package com.melverel.cloudoffice.UI.recruit.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binding that finds tv_item in the item view; a layout without that id fails at bind time.
 */
public class RecruitTypeFilterRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RecruitTypeFilterRecyclerAdapter.ViewHolder target;

    @UiThread
    public RecruitTypeFilterRecyclerAdapter$ViewHolder_ViewBinding(RecruitTypeFilterRecyclerAdapter.ViewHolder viewHolder, View view) {
        MethodBeat.i(39536);
        this.target = viewHolder;
        viewHolder.tv_item = Utils.findRequiredViewAsType(view, R.id.tv_item, "field 'tv_item'", TextView.class);
        MethodBeat.o(39536);
    }

    /**
     * Can only be called once: the second call finds target null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(39537);
        RecruitTypeFilterRecyclerAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.tv_item = null;
            MethodBeat.o(39537);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(39537);
        throw illegalStateException;
    }
}
