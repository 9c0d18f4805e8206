package com.melverel.cloudoffice.UI.user.contact.crossgroup.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the shared list-screen views of AbsCrossContactListFragment; subclasses chain to it and
 * add their own fields.
 */
public class AbsCrossContactListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AbsCrossContactListFragment target;

    @UiThread
    public AbsCrossContactListFragment_ViewBinding(AbsCrossContactListFragment absCrossContactListFragment, View view) {
        super(absCrossContactListFragment, view);
        MethodBeat.i(64786);
        this.target = absCrossContactListFragment;
        // Optional lookups leave the field null when a layout lacks the id, so subclass layouts
        // may omit any of these views.
        absCrossContactListFragment.mRefreshLayout = Utils.findOptionalViewAsType(view, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        absCrossContactListFragment.mListView = Utils.findOptionalViewAsType(view, android.R.id.list, "field 'mListView'", PinnedHeaderListView.class);
        absCrossContactListFragment.mEmptyView = Utils.findOptionalViewAsType(view, android.R.id.empty, "field 'mEmptyView'", CommonEmptyView.class);
        absCrossContactListFragment.mCharacterListView = Utils.findOptionalViewAsType(view, R.id.quick_search_list, "field 'mCharacterListView'", RightCharacterListView.class);
        absCrossContactListFragment.mLetterTv = Utils.findOptionalViewAsType(view, R.id.tv_letter_show, "field 'mLetterTv'", TextView.class);
        // Plain findViewById with no type check; a missing loading view simply yields null.
        absCrossContactListFragment.mLoadingView = view.findViewById(R.id.loading_view);
        MethodBeat.o(64786);
    }

    /**
     * Calling unbind twice throws, because target is cleared on the first call.
     */
    @Override // com.melverel.cloudoffice.Base.BaseFragment_ViewBinding, butterknife.Unbinder
    public void unbind() {
        MethodBeat.i(64787);
        AbsCrossContactListFragment absCrossContactListFragment = this.target;
        if (absCrossContactListFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(64787);
            throw illegalStateException;
        }
        // Clear target before the fields so a repeated call hits the guard above.
        this.target = null;
        absCrossContactListFragment.mRefreshLayout = null;
        absCrossContactListFragment.mListView = null;
        absCrossContactListFragment.mEmptyView = null;
        absCrossContactListFragment.mCharacterListView = null;
        absCrossContactListFragment.mLetterTv = null;
        absCrossContactListFragment.mLoadingView = null;
        // The superclass clears its own bindings last, after this class's fields are released.
        super.unbind();
        MethodBeat.o(64787);
    }
}
