package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the views of a GroupListBaseFragment layout and clears them again on unbind.
 */
public class GroupListBaseFragment_ViewBinding extends BaseFragment_ViewBinding {

    private GroupListBaseFragment target;

    @UiThread
    public GroupListBaseFragment_ViewBinding(GroupListBaseFragment groupListBaseFragment, View view) {
        super(groupListBaseFragment, view);
        MethodBeat.i(60367);
        this.target = groupListBaseFragment;
        groupListBaseFragment.mListView = Utils.findRequiredViewAsType(view, R.id.mlist, "field 'mListView'", ListView.class);
        groupListBaseFragment.emptyView = Utils.findRequiredView(view, R.id.msg_empty_view, "field 'emptyView'");
        groupListBaseFragment.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
        groupListBaseFragment.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
        groupListBaseFragment.mPullToRefreshLayout = Utils.findRequiredViewAsType(view, R.id.pull_to_refresh_view, "field 'mPullToRefreshLayout'", SwipeRefreshLayout.class);
        // Only the scroll-back layout is optional, which is why the fragment checks it for null
        // before setup.
        groupListBaseFragment.autoScrollBackLayout = Utils.findOptionalViewAsType(view, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        groupListBaseFragment.mLoadingView = Utils.findRequiredView(view, R.id.loading_view, "field 'mLoadingView'");
        MethodBeat.o(60367);
    }

    @Override
    public void unbind() {
        MethodBeat.i(60368);
        GroupListBaseFragment groupListBaseFragment = this.target;
        // A null target means unbind already ran; a second call throws IllegalStateException.
        if (groupListBaseFragment != null) {
            this.target = null;
            groupListBaseFragment.mListView = null;
            groupListBaseFragment.emptyView = null;
            groupListBaseFragment.img = null;
            groupListBaseFragment.text = null;
            groupListBaseFragment.mPullToRefreshLayout = null;
            groupListBaseFragment.autoScrollBackLayout = null;
            groupListBaseFragment.mLoadingView = null;
            super.unbind();
            MethodBeat.o(60368);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(60368);
        throw illegalStateException;
    }
}
