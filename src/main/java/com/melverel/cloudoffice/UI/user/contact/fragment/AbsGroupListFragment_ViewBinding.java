package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Butter Knife view binding for AbsGroupListFragment: fills its view fields from the inflated
 * layout and clears them again in unbind().
 */
public class AbsGroupListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AbsGroupListFragment target;

    @UiThread
    public AbsGroupListFragment_ViewBinding(AbsGroupListFragment absGroupListFragment, View view) {
        super(absGroupListFragment, view);
        MethodBeat.i(65637);
        this.target = absGroupListFragment;
        // A required lookup throws if the id is missing or the view has the wrong type. The layout
        // must therefore contain these ids; only mCharacterListView and mLetterTv may be absent.
        absGroupListFragment.autoScrollBackLayout = Utils.findRequiredViewAsType(view, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        absGroupListFragment.mListView = Utils.findRequiredViewAsType(view, android.R.id.list, "field 'mListView'", PinnedHeaderListView.class);
        absGroupListFragment.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        absGroupListFragment.mEmptyView = Utils.findRequiredViewAsType(view, android.R.id.empty, "field 'mEmptyView'", CommonEmptyView.class);
        absGroupListFragment.mLoading = Utils.findRequiredView(view, R.id.loading_view, "field 'mLoading'");
        // Optional lookups: these fields are null when the layout has no such id.
        absGroupListFragment.mCharacterListView = Utils.findOptionalViewAsType(view, R.id.quick_search_list, "field 'mCharacterListView'", RightCharacterListView.class);
        absGroupListFragment.mLetterTv = Utils.findOptionalViewAsType(view, R.id.tv_letter_show, "field 'mLetterTv'", TextView.class);
        absGroupListFragment.mAllLayout = Utils.findRequiredView(view, R.id.tv_all_layout, "field 'mAllLayout'");
        absGroupListFragment.mAllNum = Utils.findRequiredViewAsType(view, R.id.tv_all, "field 'mAllNum'", TextView.class);
        absGroupListFragment.mAllCheck = Utils.findRequiredView(view, R.id.tv_all_check, "field 'mAllCheck'");
        MethodBeat.o(65637);
    }

    /**
     * Throws IllegalStateException on a second call, since target is nulled on the first.
     */
    @Override
    public void unbind() {
        MethodBeat.i(65638);
        AbsGroupListFragment absGroupListFragment = this.target;
        if (absGroupListFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(65638);
            throw illegalStateException;
        }
        // target is cleared before the fields so that a repeated unbind hits the guard.
        this.target = null;
        absGroupListFragment.autoScrollBackLayout = null;
        absGroupListFragment.mListView = null;
        absGroupListFragment.mRefreshLayout = null;
        absGroupListFragment.mEmptyView = null;
        absGroupListFragment.mLoading = null;
        absGroupListFragment.mCharacterListView = null;
        absGroupListFragment.mLetterTv = null;
        absGroupListFragment.mAllLayout = null;
        absGroupListFragment.mAllNum = null;
        absGroupListFragment.mAllCheck = null;
        // The superclass is unbound after this class's own fields are cleared.
        super.unbind();
        MethodBeat.o(65638);
    }
}
