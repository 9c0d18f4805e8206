package com.melverel.cloudoffice.UI.recruit.fragment;

import com.annimon.stream.Optional;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitNameAdapter;
import com.melverel.cloudoffice.UI.recruit.adapter.RecruitResumeAdapter;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * 关键词搜索
 */
public class TallentComentSearchListFragment extends AbsTallentSearchFragment {


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(39863);
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is switched off for keyword search results.
        swipeRefreshLayout.setEnabled(false);
        MethodBeat.o(39863);
    }

    @Override
    protected RecruitResumeAdapter createAdapter() {
        MethodBeat.i(39864);
        RecruitNameAdapter adapter = new RecruitNameAdapter(getActivity());
        MethodBeat.o(39864);
        return adapter;
    }

    @Override
    protected void initPresenters() {
        super.initPresenters();
    }

    @Override
    public void setSearchParams(RequestParams requestParams) {
        MethodBeat.i(39865);
        super.setSearchParams(requestParams);
        // The keyword is passed to the adapter so it can mark matches; params without a keyword
        // leave the previous one.
        if (this.requestParams != null && this.requestParams.has("keyword")) {
            ((RecruitNameAdapter) adapter).setKeyword((String) this.requestParams.get("keyword"));
        }
        MethodBeat.o(39865);
    }

    @Override
    public void initViews() {
        MethodBeat.i(39866);
        super.initViews();
        // Tapping the empty view hides it.
        Optional.ofNullable(empty_view).ifPresent(view -> {
            hideEmptyView(view);
        });
        if (listView != null && swipeRefreshLayout != null) {
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            swipeRefreshLayout.setEnabled(false);
        }
        // Any old keyword is dropped from the params and cleared in the adapter, so new views
        // start with no search term.
        if (requestParams != null && requestParams.has("keyword")) {
            requestParams.remove("keyword");
        }
        if (adapter instanceof RecruitNameAdapter) {
            ((RecruitNameAdapter) adapter).setKeyword("");
        }
        MethodBeat.o(39866);
    }

    private static void hideEmptyView(CommonEmptyView emptyView) {
        MethodBeat.i(39867);
        emptyView.setVisibility(View.GONE);
        MethodBeat.o(39867);
    }
}
