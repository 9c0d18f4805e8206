package com.melverel.cloudoffice.UI.user.contact.choicev3.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.SearchContactAdapter;
import com.melverel.cloudoffice.UI.user.contact.adapter.SelectableContactAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.CombineGroup;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactCombineListFragment;
import com.melverel.cloudoffice.Util.KeyboardUtils;

import java.util.List;

/**
 * Search result list that shows results pushed in from outside instead of loading its own data.
 */
public class ContactCombineSearchListFragmentV3 extends ContactCombineListFragment {
    @BindView(R.id.contact_search_no_result_text)
    TextView mSearchEmptyTv;

    private SearchContactAdapter searchAdapter;
    private List<CombineGroup> pendingResults;
    private String pendingKeyword;

    private ItemInterceptor itemInterceptor;

    public static ContactCombineSearchListFragmentV3 newInstance(String gid, ContactSelection cache) {
        MethodBeat.i(66939);
        ContactCombineSearchListFragmentV3 fragment = new ContactCombineSearchListFragmentV3();
        Bundle args = new Bundle();
        args.putString("contact_or_group_gid", gid);
        args.putParcelable("choice_cache", cache);
        fragment.setArguments(args);
        MethodBeat.o(66939);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a9m;
    }

    @Override
    public void onAttach(Context ctx) {
        MethodBeat.i(66940);
        super.onAttach(ctx);
        // The interceptor comes only from the host activity; if the host does not implement
        // ItemInterceptor, clicks fall through to the default handling.
        if (ctx instanceof ItemInterceptor) {
            itemInterceptor = (ItemInterceptor) ctx;
        }
        MethodBeat.o(66940);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(66941);
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is turned off because this list is filled only through showSearchResult.
        mRefreshLayout.setEnabled(false);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                MethodBeat.i(66946);
                // The keyboard is hidden only when the user starts dragging the list, not during a
                // fling or when scrolling stops.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    KeyboardUtils.hideSoftInput(mListView);
                }
                MethodBeat.o(66946);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        mListView.setDivider(ContextCompat.getDrawable(getActivity(), R.drawable.dq));
        MethodBeat.o(66941);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(66942);
        super.onActivityCreated(savedInstanceState);
        // 处理搜索结果
        showSearchResult(pendingResults, pendingKeyword);
        MethodBeat.o(66942);
    }

    @Override
    protected void loadData() {
        // 搜索不需要自己加载数据
    }

    @Override
    protected SelectableContactAdapter createAdapter() {
        MethodBeat.i(66943);
        searchAdapter = new SearchContactAdapter(getActivity());
        MethodBeat.o(66943);
        return searchAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(66944);
        // 被代理拦截
        if (itemInterceptor != null && itemInterceptor.intercept(adapter.getItem(position))) {
            MethodBeat.o(66944);
            return;
        }
        super.onItemClick(parent, view, position, id);
        MethodBeat.o(66944);
    }

    /**
     * May be called before the view exists. In that case the latest results and keyword are kept
     * and any earlier pending pair is overwritten.
     */
    public void showSearchResult(List<CombineGroup> results, String query) {
        MethodBeat.i(66945);
        if (adapter == null) {
            // 暂存，等待适配器创建后处理
            pendingResults = results;
            pendingKeyword = query;
        } else {
            // 直接处理
            pendingResults = null;
            pendingKeyword = null;
            // The keyword goes to the adapter before the items are replaced, so the new rows are
            // built with the current keyword.
            searchAdapter.setKeyword(query);
            adapter.replaceItems(results);
            // The "no result" text appears only for a non-empty query with zero rows; an empty
            // query with no rows shows nothing.
            if (adapter.getCount() == 0 && !TextUtils.isEmpty(query)) {
                mSearchEmptyTv.setVisibility(View.VISIBLE);
                mSearchEmptyTv.setText(getString(R.string.ao7, query));
            } else {
                mSearchEmptyTv.setVisibility(View.GONE);
            }
        }
        MethodBeat.o(66945);
    }

    public interface ItemInterceptor {
        boolean intercept(CombineGroup item);
    }
}
