package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CharBarLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Butter Knife view binding for AbsContactListFragment: fills its view fields from the inflated
 * layout and clears them again in unbind(), so the fragment holds no views after its view is gone.
 */
public class AbsContactListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AbsContactListFragment target;

    @UiThread
    public AbsContactListFragment_ViewBinding(AbsContactListFragment contactListFragment, View view) {
        super(contactListFragment, view);
        MethodBeat.i(65996);
        this.target = contactListFragment;
        // Every lookup here is optional, so a layout without one of these ids leaves that field
        // null instead of failing; code using these fields has to tolerate null.
        contactListFragment.mRefreshLayout = Utils.findOptionalViewAsType(view, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        contactListFragment.mListView = Utils.findOptionalViewAsType(view, android.R.id.list, "field 'mListView'", PinnedHeaderListView.class);
        contactListFragment.mEmptyView = Utils.findOptionalViewAsType(view, android.R.id.empty, "field 'mEmptyView'", CommonEmptyView.class);
        contactListFragment.mCharacterListView = Utils.findOptionalViewAsType(view, R.id.quick_search_list, "field 'mCharacterListView'", RightCharacterListView.class);
        contactListFragment.mLetterTv = Utils.findOptionalViewAsType(view, R.id.tv_letter_show, "field 'mLetterTv'", TextView.class);
        // Plain findViewById, so these fields are unchecked and become null when the id is absent
        // from the layout.
        contactListFragment.mLoadingView = view.findViewById(R.id.loading_view);
        contactListFragment.mAllLayout = view.findViewById(R.id.tv_all_layout);
        contactListFragment.mAllNum = Utils.findOptionalViewAsType(view, R.id.tv_all, "field 'mAllNum'", TextView.class);
        contactListFragment.mAllCheck = view.findViewById(R.id.tv_all_check);
        contactListFragment.charBar = Utils.findOptionalViewAsType(view, R.id.charBar, "field 'charBar'", CharBarLayout.class);
        contactListFragment.root_layout = view.findViewById(R.id.root_layout);
        MethodBeat.o(65996);
    }

    /**
     * A second call throws IllegalStateException, because target is set to null on the first call.
     */
    @Override
    public void unbind() {
        MethodBeat.i(65997);
        AbsContactListFragment absContactListFragment = this.target;
        if (absContactListFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(65997);
            throw illegalStateException;
        }
        // target is cleared before the fields so that a repeated unbind hits the guard above.
        this.target = null;
        absContactListFragment.mRefreshLayout = null;
        absContactListFragment.mListView = null;
        absContactListFragment.mEmptyView = null;
        absContactListFragment.mCharacterListView = null;
        absContactListFragment.mLetterTv = null;
        absContactListFragment.mLoadingView = null;
        absContactListFragment.mAllLayout = null;
        absContactListFragment.mAllNum = null;
        absContactListFragment.mAllCheck = null;
        absContactListFragment.charBar = null;
        absContactListFragment.root_layout = null;
        // The superclass is unbound last, after this class's own fields are cleared.
        super.unbind();
        MethodBeat.o(65997);
    }
}
