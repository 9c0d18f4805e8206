package com.melverel.cloudoffice.UI.recruit.fragment;

import com.annimon.stream.Optional;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitResumeAdapter;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitResumeSearchAdapter;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * 关键词搜索
 */
public class TallentCommentSearchListFragment extends TallentComentSearchListFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(39904);
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setEnabled(false);
        MethodBeat.o(39904);
    }

    @Override
    protected RecruitResumeAdapter createAdapter() {
        MethodBeat.i(39905);
        RecruitResumeSearchAdapter adapter = new RecruitResumeSearchAdapter(getActivity());
        MethodBeat.o(39905);
        return adapter;
    }

    @Override
    protected void initPresenters() {
        super.initPresenters();
    }

    @Override
    public void setSearchParams(RequestParams requestParams) {
        MethodBeat.i(39906);
        super.setSearchParams(requestParams);
        // The cast depends on createAdapter() below returning RecruitResumeSearchAdapter.
        if (this.requestParams != null && this.requestParams.has("keyword")) {
            ((RecruitResumeSearchAdapter) adapter).setKeyword((String) this.requestParams.get("keyword"));
        }
        MethodBeat.o(39906);
    }

    @Override
    public void initViews() {
        MethodBeat.i(39907);
        super.initViews();
        // The parent also attaches a tap handler to the empty view; this one hides it too.
        Optional.ofNullable(empty_view).ifPresent(view -> {
            hideEmptyView(view);
        });
        if (listView != null && swipeRefreshLayout != null) {
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            swipeRefreshLayout.setEnabled(false);
        }
        MethodBeat.o(39907);
    }

    private static void hideEmptyView(CommonEmptyView emptyView) {
        MethodBeat.i(39908);
        emptyView.setVisibility(View.GONE);
        MethodBeat.o(39908);
    }
}
