package com.melverel.cloudoffice.UI.News.Fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Fills the fragment's view fields from the inflated layout and clears them again on unbind.
 */
public class AbsNewsTopicExistListFragment_ViewBinding extends NewsBaseFragment_ViewBinding {
    private AbsNewsTopicExistListFragment target;

    @UiThread
    public AbsNewsTopicExistListFragment_ViewBinding(AbsNewsTopicExistListFragment target, View source) {
        super(target, source);
        MethodBeat.i(72422);
        this.target = target;

        // Each required lookup throws if the layout has no view with that id, so the layout must
        // define all three.
        target.mEmptyView1 = Utils.findRequiredView(source, R.id.empty1, "field 'mEmptyView1'");
        target.mEmptyView2 = Utils.findRequiredView(source, R.id.empty2, "field 'mEmptyView2'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        MethodBeat.o(72422);
    }

    @Override
    public void unbind() {
        MethodBeat.i(72423);
        AbsNewsTopicExistListFragment target = this.target;
        // A second unbind is rejected instead of silently clearing fields that were already
        // cleared.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(72423);
            throw illegalStateException;
        }
        this.target = null;

        // The fields are cleared before the parent's bindings so no view references outlive the
        // binding.
        target.mEmptyView1 = null;
        target.mEmptyView2 = null;
        target.mRecyclerView = null;
        super.unbind();
        MethodBeat.o(72423);
    }
}
