package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the A-Z fragment's views; the base class binds the loading views.
 */
public class ChatGroupAZListFragment_ViewBinding extends ContactBaseFragmentV2_ViewBinding {
    private ChatGroupAZListFragment fragment;

    @UiThread
    public ChatGroupAZListFragment_ViewBinding(ChatGroupAZListFragment target, View source) {
        super(target, source);
        MethodBeat.i(65537);

        this.fragment = target;

        // Each view is required, so a layout missing one of these ids fails here at bind time.
        fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        fragment.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", PinnedHeaderListView.class);
        fragment.mEmptyView = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'mEmptyView'", CommonEmptyView.class);
        fragment.mSearchEmptyTv = Utils.findRequiredViewAsType(source, R.id.search_no_result_text, "field 'mSearchEmptyTv'", TextView.class);
        fragment.mCharacterListView = Utils.findRequiredViewAsType(source, R.id.quick_search_list, "field 'mCharacterListView'", RightCharacterListView.class);
        fragment.mLetterTv = Utils.findRequiredViewAsType(source, R.id.tv_letter_show, "field 'mLetterTv'", TextView.class);

        MethodBeat.o(65537);
    }

    @Override
    public void unbind() {
        MethodBeat.i(65538);

        ChatGroupAZListFragment target = this.fragment;
        // unbind may run only once; a second call throws.
        if (target == null) {
            MethodBeat.o(65538);
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Fields are cleared before super.unbind so the base class then clears its own loading
        // views.
        this.fragment = null;

        target.mRefreshLayout = null;
        target.mListView = null;
        target.mEmptyView = null;
        target.mSearchEmptyTv = null;
        target.mCharacterListView = null;
        target.mLetterTv = null;

        super.unbind();

        MethodBeat.o(65538);
    }
}
