package com.melverel.cloudoffice.UI.Me.Fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.view.ptr.SwipeRefreshLayout;

public class PowerManagerListFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private PowerManagerListFragment target;

    @UiThread
    public PowerManagerListFragment_ViewBinding(PowerManagerListFragment target, View source) {
        super(target, source);

        MethodBeat.i(77470);
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", ListView.class);
        target.mEmptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'mEmptyView'");
        target.mLoading = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoading'");
        MethodBeat.o(77470);
    }

    @Override
    public void unbind() {
        MethodBeat.i(77471);
        PowerManagerListFragment target = this.target;
        // A second unbind is an error, not a no-op.
        if (target == null) {
            MethodBeat.o(77471);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the view fields so the fragment keeps no views once they are destroyed.
        target.mRefreshLayout = null;
        target.mListView = null;
        target.mEmptyView = null;
        target.mLoading = null;

        super.unbind();
        MethodBeat.o(77471);
    }
}
