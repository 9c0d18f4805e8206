package com.melverel.cloudoffice.UI.Message.Fragment;

import com.jakewharton.rxbinding.view.RxView;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.ProgressEvent;
import com.melverel.cloudoffice.UI.News.Activity.NewsDetailActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsTopicsSearchActivity;
import com.melverel.cloudoffice.UI.News.Adapter.NewsNoticeAdapter;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.callback.NewsMediaView;
import com.melverel.cloudoffice.UI.News.model.SearchResponse;
import com.melverel.cloudoffice.UI.News.presenter.NewsPresenter;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.concurrent.TimeUnit;

/**
 * News tab of the comprehensive search: shows the first three hits and links to the full news
 * search.
 */
public class SearchCompreNewFragment extends AbstractComprehensiveSearchFragment implements NewsBaseView, NewsMediaView {

    private NewsNoticeAdapter adapter;
    private NewsPresenter newsPresenter;
    int page = 0;

    public static SearchCompreNewFragment newInstance(String groupId) {
        MethodBeat.i(60840);
        Bundle args = new Bundle();
        args.putString("key_common_gid", groupId);
        SearchCompreNewFragment fragment = new SearchCompreNewFragment();
        fragment.setArguments(args);
        MethodBeat.o(60840);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(60841);
        super.onActivityCreated(savedInstanceState);

        footerView = View.inflate(getActivity(), R.layout.kj, null);
        TextView title = footerView.findViewById(R.id.search_title);
        title.setText(R.string.d20);
        footerView.findViewById(R.id.line).setVisibility(View.GONE);
        // Clicks on "more" are throttled to one per 800 ms, and item clicks below likewise.
        RxView.clicks((LinearLayout) footerView.findViewById(R.id.more_layout))
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onMoreClick(aVoid));
        adapter = new NewsNoticeAdapter(getActivity());
        mListView.setAdapter(adapter);
        newsPresenter = new NewsPresenter();
        newsPresenter.setView(this);

        com.jakewharton.rxbinding.widget.RxAdapterView.itemClicks(mListView)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(integer -> onNewsItemClick(integer));
        MethodBeat.o(60841);
    }

    private void onMoreClick(Void aVoid) {
        MethodBeat.i(60847);
        NewsTopicsSearchActivity.launchWithTimeRange(getActivity(), groupId, null, keyword, 0, null, "",
                "", "", "", true, true);
        MethodBeat.o(60847);
    }

    private void onNewsItemClick(Integer position) {
        MethodBeat.i(60846);
        SearchResponse.SearchItem item = adapter.getItem(position);
        NewsDetailActivity.startNewsDetail(getActivity(), groupId, item.getNewsId());
        MethodBeat.o(60846);
    }

    public Context getSearchContext() {
        MethodBeat.i(60842);
        Context context = getActivity();
        MethodBeat.o(60842);
        return context;
    }

    @Override
    public void onSearchResult(SearchResponse searchResponse) {
        MethodBeat.i(60843);
        if (searchResponse == null) {
            MethodBeat.o(60843);
            return;
        }
        // An empty list posts progress code 6; a non-empty one posts 156 and fills the header.
        if (searchResponse.getList().size() == 0) {
            ProgressEvent.post(6);
        } else {
            ProgressEvent.post(156);
            if (null != title) {
                title.setText(R.string.cxu);
                title.setVisibility(View.VISIBLE);
                titleLine.setVisibility(View.VISIBLE);
            }
            // Shows at most three items, e.g. 30 hits show 3 plus the "more" link.
            if (searchResponse.getList().size() > 3) {
                addFooter();
                adapter.replaceItems(searchResponse.getList().subList(0, 3));
            } else {
                removeFooter();
                adapter.replaceItems(searchResponse.getList());
            }
        }
        MethodBeat.o(60843);
    }

    @Override
    public void onSearchFailed(int errorCode, String errorMessage) {
        MethodBeat.i(60844);
        ToastUtils.show(getActivity(), errorMessage, 2);
        MethodBeat.o(60844);
    }

    @Override
    public void onKeywordChanged(final String newText) {
        MethodBeat.i(60845);
        super.onKeywordChanged(newText);
        if (!TextUtils.isEmpty(keyword)) {
            if (newsPresenter != null) {
                // Requests page 0 (page is never changed here) with 30 items per page.
                newsPresenter.updateNewsDetail(groupId, keyword, page, 30, "", 1, 0, "", "", "");
            }
        }
        MethodBeat.o(60845);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aoc;
    }
}
