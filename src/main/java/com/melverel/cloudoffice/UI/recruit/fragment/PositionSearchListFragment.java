package com.melverel.cloudoffice.UI.recruit.fragment;

import com.annimon.stream.Optional;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.adapter.ColoredPositionAdapter;
import com.melverel.cloudoffice.UI.recruit.adapter.PositionAdapter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitmentResult;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * 搜索招聘信息
 *
 */

public class PositionSearchListFragment extends PositionScreenListFragment {

    /**
     * The search list is never pull-refreshed, so refresh is turned off after the base setup.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(40268);
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setEnabled(false);
        MethodBeat.o(40268);
    }

    @Override
    protected PositionAdapter createAdapter() {
        MethodBeat.i(40269);
        ColoredPositionAdapter adapter = new ColoredPositionAdapter(getActivity());
        MethodBeat.o(40269);
        return adapter;
    }

    /**
     * After the reload, a keyword in the params is passed to the coloured adapter so matches are
     * highlighted.
     */
    @Override
    public void setParams(RequestParams params) {
        MethodBeat.i(40270);
        super.setParams(params);
        if (mParams != null && mParams.has("keyword") && mAdapter != null) {
            ((ColoredPositionAdapter) mAdapter).setKeyword((String) mParams.get("keyword"));
        }
        MethodBeat.o(40270);
    }



    /**
     * Limits the search to one group: the gid goes into the request params of the next load.
     */
    public void setGid(String gid) {
        if (mParams == null) {
            mParams = new RequestParams();
        }
        mParams.put("gid", gid);
    }

    /**
     * Unlike the parent, this also checks for a null adapter, hides the footer, keeps refresh off
     * and hides the empty view.
     */
    @Override
    public void clearKeyword() {
        MethodBeat.i(40271);
        if (mParams != null && mParams.has("keyword")) {
            mParams.remove("keyword");
        }
        if (mAdapter instanceof ColoredPositionAdapter) {
            ((ColoredPositionAdapter) mAdapter).setKeyword("");
        }

        if (mAdapter != null) {
            mAdapter.clearItems();
        }
        if (listView != null && mRefreshLayout != null) {
            listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            mRefreshLayout.setEnabled(false);
        }
        // The empty view is hidden through this helper call.
        Optional.ofNullable(empty_view).ifPresent(PositionSearchListFragment::hideEmptyView);
        MethodBeat.o(40271);
    }

    private static void hideEmptyView(CommonEmptyView view) {
        MethodBeat.i(40273);
        view.setVisibility(View.GONE);
        MethodBeat.o(40273);
    }

    /**
     * Left empty so the search screen does not load anything until params are set.
     */
    @Override
    protected void resetFilter() {
    }

    /**
     * The base handling may turn refresh back on, so it is turned off again after each result.
     */
    @Override
    protected void handleResult(RecruitmentResult result, boolean isLoadmore) {
        MethodBeat.i(40272);
        super.handleResult(result, isLoadmore);
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(false);
        }
        MethodBeat.o(40272);
    }

}
