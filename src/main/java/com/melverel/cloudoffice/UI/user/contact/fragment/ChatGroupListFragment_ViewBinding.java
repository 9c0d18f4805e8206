package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the flat list fragment's views on top of the base loading views.
 */
public class ChatGroupListFragment_ViewBinding extends ContactBaseFragmentV2_ViewBinding {
    private ChatGroupListFragment fragment;

    @UiThread
    public ChatGroupListFragment_ViewBinding(ChatGroupListFragment target, View source) {
        super(target, source);
        MethodBeat.i(65418);

        this.fragment = target;

        // All four views are required; a missing id fails at bind time.
        fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        fragment.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", ListView.class);
        fragment.mEmptyView = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'mEmptyView'", CommonEmptyView.class);
        fragment.mSearchEmptyTv = Utils.findRequiredViewAsType(source, R.id.search_no_result_text, "field 'mSearchEmptyTv'", TextView.class);

        MethodBeat.o(65418);
    }

    @Override
    public void unbind() {
        MethodBeat.i(65419);

        ChatGroupListFragment target = this.fragment;
        // unbind may run only once; a second call throws.
        if (target == null) {
            MethodBeat.o(65419);
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.fragment = null;

        target.mRefreshLayout = null;
        target.mListView = null;
        target.mEmptyView = null;
        target.mSearchEmptyTv = null;

        super.unbind();

        MethodBeat.o(65419);
    }
}
