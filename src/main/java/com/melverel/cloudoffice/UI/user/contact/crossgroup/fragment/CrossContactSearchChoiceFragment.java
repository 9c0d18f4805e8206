package com.melverel.cloudoffice.UI.user.contact.crossgroup.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.adapter.AbsCrossContactAdapter;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.adapter.CrossGroupContactAdapter;
import com.melverel.cloudoffice.UI.user.contact.crossgroup.model.CrossGroupMember;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;

import java.util.List;

/**
 * Search-result list fed from outside through updateSearchResult; it issues no requests and
 * creates no presenter.
 */
public class CrossContactSearchChoiceFragment extends CrossContactChoiceFragment {

    @BindView(R.id.empty)
    @Nullable
    CommonEmptyView mEmpty;

    @BindView(R.id.contact_search_no_result_text)
    TextView mSearchEmptyTv;

    @Override
    public int getLayoutId() {
        MethodBeat.i(64779);
        super.getLayoutId();
        MethodBeat.o(64779);
        return R.layout.aac;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(64780);
        super.onActivityCreated(savedInstanceState);

        // 禁用搜索页面的下拉刷新
        mRefreshLayout.setEnabled(false);

        // 监听搜索结果列表滚动【尽快】关闭输入法
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                MethodBeat.i(64778);
                // The keyboard hides only when the user drags the list, not during a fling or idle
                // state.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    // 滚动就要隐藏输入法
                    KeyboardUtils.hideSoftInput(mListView);
                }
                MethodBeat.o(64778);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Shows results that arrived before the adapter existed, then clears the cache.
        updateSearchResult(pendingItems, pendingKeyword);
        MethodBeat.o(64780);
    }

    @Override
    protected boolean isRequestAllowed() {
        return false;
    }

    @Override
    protected AbsCrossContactAdapter createAdapter() {
        MethodBeat.i(64781);
        choiceAdapter = new CrossGroupContactAdapter(getActivity());
        CrossGroupContactAdapter crossGroupContactAdapter = choiceAdapter;
        MethodBeat.o(64781);
        return crossGroupContactAdapter;
    }

    @Override
    public void onSuccess(int action, Object rawArgs) {
    }

    @Override
    public void onFailure(int action, Object rawArgs) {
    }

    @Override
    public void finishLoading(int state) {
    }

    @Override
    public void onMessage(int action, String msg) {
    }

    @Override
    protected boolean shouldCreatePresenter() {
        return false;
    }

    // 缓存的要展示的 item
    private List<CrossGroupMember> pendingItems;
    // 缓存的关键字
    private String pendingKeyword;

    /**
     * Returns true only when a non-empty keyword produced zero rows and the empty view is shown;
     * results sent before the adapter exists are cached and false is returned.
     */
    public boolean updateSearchResult(List<CrossGroupMember> items, String keyword) {
        MethodBeat.i(64782);
        if (adapter == null) {
            // 尚未执行 onActivityCreated()
            pendingItems = items;
            pendingKeyword = keyword;
            MethodBeat.o(64782);
            return false;
        }
        pendingItems = null;
        pendingKeyword = null;
        adapter.setItems(items);
        adapter.setKeyword(keyword);
        // An empty keyword with no rows hides both empty views rather than showing a no-result
        // message.
        if (adapter.getCount() == 0 && !TextUtils.isEmpty(keyword)) {

            mSearchEmptyTv.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
            mEmpty.setText(getString(R.string.ao7, keyword));
            mSearchEmptyTv.setText(getString(R.string.ao7, keyword));
            MethodBeat.o(64782);
            return true;
        } else {

            mSearchEmptyTv.setVisibility(View.GONE);
            mEmpty.setVisibility(View.GONE);
        }
        MethodBeat.o(64782);
        return false;
    }
}
