package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the views of a GroupListBaseAzFragment layout and clears them again on unbind.
 */
public class GroupListBaseAzFragment_ViewBinding extends BaseFragment_ViewBinding {

    private GroupListBaseAzFragment target;

    @UiThread
    public GroupListBaseAzFragment_ViewBinding(GroupListBaseAzFragment groupListBaseAzFragment, View view) {
        super(groupListBaseAzFragment, view);
        MethodBeat.i(60409);
        this.target = groupListBaseAzFragment;
        // The list, the letter index and the letter overlay are optional, so these fields stay
        // null when the layout lacks those ids.
        groupListBaseAzFragment.mListView = Utils.findOptionalViewAsType(view, R.id.listView, "field 'mListView'", PinnedHeaderListView.class);
        groupListBaseAzFragment.mCharacterListView = Utils.findOptionalViewAsType(view, R.id.quick_search_list, "field 'mCharacterListView'", RightCharacterListView.class);
        groupListBaseAzFragment.mLetterTv = Utils.findOptionalViewAsType(view, R.id.tv_letter_show, "field 'mLetterTv'", TextView.class);
        // Required views make the binding fail at once if the layout lacks the id, instead of
        // failing later on first use.
        groupListBaseAzFragment.emptyView = Utils.findRequiredView(view, R.id.msg_empty_view, "field 'emptyView'");
        groupListBaseAzFragment.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
        groupListBaseAzFragment.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
        groupListBaseAzFragment.mPullToRefreshLayout = Utils.findRequiredViewAsType(view, R.id.pull_to_refresh_view, "field 'mPullToRefreshLayout'", SwipeRefreshLayout.class);
        MethodBeat.o(60409);
    }

    @Override
    public void unbind() {
        MethodBeat.i(60410);
        GroupListBaseAzFragment groupListBaseAzFragment = this.target;
        // A null target means unbind already ran; a second call throws instead of silently doing
        // nothing.
        if (groupListBaseAzFragment != null) {
            // The target is cleared before the fields so a failure below still leaves the binding
            // marked as unbound.
            this.target = null;
            groupListBaseAzFragment.mListView = null;
            groupListBaseAzFragment.mCharacterListView = null;
            groupListBaseAzFragment.mLetterTv = null;
            groupListBaseAzFragment.emptyView = null;
            groupListBaseAzFragment.img = null;
            groupListBaseAzFragment.text = null;
            groupListBaseAzFragment.mPullToRefreshLayout = null;
            super.unbind();
            MethodBeat.o(60410);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(60410);
        throw illegalStateException;
    }
}
