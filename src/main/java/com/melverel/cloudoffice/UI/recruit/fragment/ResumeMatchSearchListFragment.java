package com.melverel.cloudoffice.UI.recruit.fragment;

import com.annimon.stream.Optional;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitListAdapter;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitSearchAdapter;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * Search variant of the match list: pull to refresh stays off, and nothing loads on its own.
 */
public class ResumeMatchSearchListFragment extends AbResumeMatchListFragment {
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(40584);
        super.onViewCreated(view, savedInstanceState);
        // Disabled after super so the base setup cannot switch refresh back on.
        this.swipeRefreshLayout.setEnabled(false);
        MethodBeat.o(40584);
    }

    @Override
    protected RecruitListAdapter createAdapter() {
        MethodBeat.i(40585);
        RecruitSearchAdapter searchAdapter = new RecruitSearchAdapter(getActivity());
        MethodBeat.o(40585);
        return searchAdapter;
    }

    @Override
    public void setSearchParams(RequestParams searchParams) {
        MethodBeat.i(40586);
        super.setSearchParams(searchParams);
        // The keyword is passed to the adapter so matches can be marked; without one the adapter
        // keeps its previous keyword.
        if (this.requestParams != null && this.requestParams.has("keyword")) {
            ((RecruitSearchAdapter) this.adapter).setKeyword((String) this.requestParams.get("keyword"));
        }
        MethodBeat.o(40586);
    }

    @Override
    public void clearKeyword() {
        MethodBeat.i(40587);
        super.clearKeyword();
        // Runs only when the empty view exists; clearing the keyword hides it.
        Optional.ofNullable(this.empty_view).ifPresent(view -> {
            hideEmptyView(view);
        });
        // Both views must exist, since this can run before the views are created or after they are
        // gone.
        if (!(this.listView == null || this.swipeRefreshLayout == null)) {
            this.listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            this.swipeRefreshLayout.setEnabled(false);
        }
        MethodBeat.o(40587);
    }

    private static void hideEmptyView(CommonEmptyView empty_view) {
        MethodBeat.i(40588);
        // Hidden with GONE, so the view takes no layout space.
        empty_view.setVisibility(View.GONE);
        MethodBeat.o(40588);
    }

    /**
     * Empty on purpose: results come only through setSearchParams.
     */
    @Override
    protected void loadData(boolean isLoadMore) {
    }
}
