package com.melverel.cloudoffice.UI.recruit.fragment;

import com.annimon.stream.Optional;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitResumeHighlightAdapter;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitResumeListAdapter;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * Visiting-record list that highlights the search keyword in each row and never offers
 * pull-to-refresh.
 */
public class VisitingRecordListFragment extends VisitingRecordSearchListFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(40054);
        super.onViewCreated(view, savedInstanceState);
        // 拜访记录不支持刷新
        swipeRefreshLayout.setEnabled(false);
        MethodBeat.o(40054);
    }

    @Override
    protected RecruitResumeListAdapter createAdapter() {
        MethodBeat.i(40055);
        // The highlight adapter is needed because applySearch casts the adapter to this type to
        // pass the keyword.
        RecruitResumeHighlightAdapter highlightAdapter = new RecruitResumeHighlightAdapter(getActivity());
        MethodBeat.o(40055);
        return highlightAdapter;
    }

    /**
     * Left empty on purpose: the parent's version runs applySearch(null) once the activity is
     * created, and this list waits for a real search instead.
     */
    @Override
    protected void initPresenters() {
    }

    @Override
    public void applySearch(RequestParams requestParams) {
        MethodBeat.i(40056);
        super.applySearch(requestParams);
        // The keyword is read back from the stored params after super has saved them, so a search
        // without one leaves the old highlight in place.
        if (this.requestParams != null && this.requestParams.has("keyword")) {
            ((RecruitResumeHighlightAdapter) adapter).setKeyword((String) this.requestParams.get("keyword"));
        }
        MethodBeat.o(40056);
    }

    @Override
    public void initViews() {
        MethodBeat.i(40057);
        super.initViews();
        // Tapping the empty view hides it.
        Optional.ofNullable(empty_view).ifPresent(v -> {
            //隐藏空页面
            hideEmptyView(v);
        });
        // Both views are checked for null because initViews may run before they are bound.
        if (listView != null && swipeRefreshLayout != null) {
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            //不能下拉刷新
            swipeRefreshLayout.setEnabled(false);
        }
        MethodBeat.o(40057);
    }

    private static void hideEmptyView(CommonEmptyView view) {
        MethodBeat.i(40058);
        view.setVisibility(View.GONE);
        MethodBeat.o(40058);
    }
}
