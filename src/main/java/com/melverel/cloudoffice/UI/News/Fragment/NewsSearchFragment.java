package com.melverel.cloudoffice.UI.News.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Activity.NewsDetailActivity;
import com.melverel.cloudoffice.UI.News.Activity.NewsListByTopicActivity;
import com.melverel.cloudoffice.UI.News.Adapter.NewsNoticeAdapter;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.callback.NewsDetailView;
import com.melverel.cloudoffice.UI.News.callback.NewsMediaView;
import com.melverel.cloudoffice.UI.News.event.NewsTypeEvent;
import com.melverel.cloudoffice.UI.News.model.SearchResponse;
import com.melverel.cloudoffice.UI.News.model.TagSearchResult;
import com.melverel.cloudoffice.UI.News.model.TopicTag;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.event.QueryChangedEvent;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import de.greenrobot.event.EventBus;

import java.util.regex.Pattern;

/**
 * Searches news by keyword in pages of 30. A query wrapped in '#' is treated as a topic search and
 * opens the matching topic list instead.
 */
public class NewsSearchFragment extends NewsBaseFragment implements AdapterView.OnItemClickListener,NewsDetailView,NewsMediaView {

    private NewsNoticeAdapter adapter;

    private final int pageSize = 30;

    @BindView(R.id.list)
    ListViewExtensionFooter listViewExtensionFooter;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private String keyword;

    private int offset = 0;
    private InputMethodManager inputMethodManager;
    private String topicKeyword;

    public NewsSearchFragment() {
    }

    public static NewsSearchFragment newInstance(String gid) {
        MethodBeat.i(72718);
        Bundle bundle = new Bundle();
        bundle.putString("key_common_gid", gid);
        NewsSearchFragment fragment = new NewsSearchFragment();
        fragment.setArguments(bundle);
        MethodBeat.o(72718);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.adp;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(72719);
        super.onViewCreated(view, savedInstanceState);
        MethodBeat.o(72719);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(72720);
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        listViewExtensionFooter.setState(ListViewExtensionFooter.FooterState.HIDE);
        listViewExtensionFooter.setOnListViewLoadMoreListener(() -> loadMore());
        adapter = new NewsNoticeAdapter(getActivity());
        listViewExtensionFooter.setAdapter(adapter);
        listViewExtensionFooter.setOnItemClickListener(this);
        listViewExtensionFooter.setOnExtensionScrollListnter(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                MethodBeat.i(72096);
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    hideKeyboard(absListView);
                }
                MethodBeat.o(72096);
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        MethodBeat.o(72720);
    }

    public void search(String query) {
        MethodBeat.i(72721);
        startSearch(query);
        keyword = query;
        offset = 0;
        showLoadingView();
        // offset is reset to 0 first, so the response replaces the list instead of being appended.
        presenter.searchNews(gid, keyword, offset, pageSize, "", -1, -1, "", "", "");
        MethodBeat.o(72721);
    }

    protected void startSearch(final String query) {
        MethodBeat.i(72722);
        if(getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(72722);
            return;
        }

        // A query that is empty after trimming does nothing here, but search still goes on to send
        // the request with the raw query.
        final String q = query.trim();
        if (TextUtils.isEmpty(q)) {
            MethodBeat.o(72722);
            return;
        } else {
            hideSearchFragment();
            EventBus.getDefault().post(new QueryChangedEvent(q));
        }
        
        MethodBeat.o(72722);
    }

    /** 隐藏searchFragment */
    private void hideSearchFragment() {
        MethodBeat.i(72723);
        if( getActivity()==null || getActivity().isFinishing()){
            MethodBeat.o(72723);
            return ;
        }
        // The fragment is looked up in and hidden through the activity's
        // manager. State loss is allowed because results can arrive after state has been saved.
        Fragment oldSFragment = getActivity().getSupportFragmentManager().
                findFragmentByTag(SearchFragmentV2.class.getName());
        if(oldSFragment != null) {
            getActivity().getSupportFragmentManager().beginTransaction().hide(oldSFragment).commitAllowingStateLoss();
        }
        MethodBeat.o(72723);
    }


    protected void searchTopic(String text) {
        MethodBeat.i(72724);
        presenter.fetchTocNews(gid, false, normalizeKeyword(text), 0, -1, -1);
        MethodBeat.o(72724);
    }
    protected String normalizeKeyword(String key) {
        MethodBeat.i(72725);
        if(TextUtils.isEmpty(key)) {
            MethodBeat.o(72725);
            return key;
        }
        // Example: "  a   b " becomes "a b". Null or empty input is returned unchanged.
        String newText = key.trim().replaceAll("\\s+", " ");
        MethodBeat.o(72725);
        return newText;
    }

    public void onEventMainThread(SearchKeyword event) {
        MethodBeat.i(72726);
        // Matches text between two '#' with no '#', '|' or '.' inside, for example "#tag#". find()
        // also accepts it anywhere within a longer query.
        Pattern pattern = Pattern.compile("#([^\\#|.]+)#");
        if(pattern.matcher(event.getQuery()).find()) {
            topicKeyword = DisplayUtil.trimChar(event.getQuery(), '#');
            searchTopic(topicKeyword);
        }
        else {
            search(event.getQuery());
        }


        MethodBeat.o(72726);
    }

    public void onEventMainThread(NewsTypeEvent event) {
        MethodBeat.i(72727);
        // Type 1 removes the item with the given key from the shown results. Other types are
        // ignored.
        if(event.getType() == 1) {
            adapter.removeByKey(event.getText());
        }
        MethodBeat.o(72727);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(72728);
        if(adapter != null)
            adapter.clearItems();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(72728);
    }

    @Override
    public void onSearchResult(SearchResponse response) {
        MethodBeat.i(72729);
        hideSearchFragment();
        // Responses for an older keyword are dropped, so a slow reply cannot overwrite newer
        // results.
        if (keyword!=null &&keyword.equals(response.getKeyword())) {
            super.hideLoadingView();
            if (offset == 0) {
                adapter.replaceItems(response.getList());
            } else {
                adapter.addAll(response.getList());
            }
            // The footer stays in RESET only while fewer items are shown than the server's total,
            // which allows the next page to load.
            if (adapter.getCount() < response.getCount()) {
                listViewExtensionFooter.setState(ListViewExtensionFooter.FooterState.RESET);
            } else {
                listViewExtensionFooter.setState(ListViewExtensionFooter.FooterState.HIDE);
            }
            if (adapter.getCount() > 0) {
                tvEmpty.setText("");
                tvEmpty.setVisibility(View.GONE);
            } else {
                tvEmpty.setText(getString(R.string.a59, response.getKeyword()));
                tvEmpty.setVisibility(View.VISIBLE);
            }
        }
        MethodBeat.o(72729);
    }

    @Override
    public void onSearchFailed(int errorCode, String error) {
        MethodBeat.i(72730);
        hideSearchFragment();
        super.hideLoadingView();
        ToastUtils.show(getActivity(), error);
        // The footer is reset only when a later page failed, so the user can retry loading more.
        if (offset > 0) {
            listViewExtensionFooter.setState(ListViewExtensionFooter.FooterState.RESET);
        }
        MethodBeat.o(72730);
    }

    private void loadMore() {
        MethodBeat.i(72731);
        listViewExtensionFooter.setState(ListViewExtensionFooter.FooterState.LOADING);
        // The next page starts at the current item count. For example, 30 shown means the request
        // starts at 30.
        offset = adapter.getCount();
        presenter.searchNews(gid, keyword, offset, pageSize, "", -1, -1, "", "", "");
        MethodBeat.o(72731);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        MethodBeat.i(72732);
        SearchResponse.SearchItem item = (SearchResponse.SearchItem) adapterView.getItemAtPosition(i);
        NewsDetailActivity.startNewsDetail(getActivity(), gid, item.getNewsId());
        MethodBeat.o(72732);
    }

    private void hideKeyboard(View view) {
        MethodBeat.i(72733);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        MethodBeat.o(72733);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(72734);
        FragmentActivity activity = getActivity();
        MethodBeat.o(72734);
        return activity;
    }

    @Override
    public void showLoadingView() {
        MethodBeat.i(72735);
        if (tvEmpty != null) {
            tvEmpty.setVisibility(View.GONE);
        }
        super.showLoadingView();
        MethodBeat.o(72735);
    }

    @Override
    public void onTopicResult(TagSearchResult result) {
        MethodBeat.i(72736);
        for (TopicTag item : result.getTags()) {
            // Only a tag whose name exactly equals the trimmed topic keyword opens a list. If
            // several tags match, each one starts an activity.
            if(item.getName().equals(topicKeyword)){
                NewsListByTopicActivity.start(getActivity(),gid,item);
            }
        }
        MethodBeat.o(72736);
    }

    @Override
    public void onTopicFailed(TagSearchResult result) {

    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    protected NewsBaseView getDataSource() {
        return this;
    }

    @Override
    public void showDetailStart() {

    }

    @Override
    public void showDetailEnd() {

    }
}
