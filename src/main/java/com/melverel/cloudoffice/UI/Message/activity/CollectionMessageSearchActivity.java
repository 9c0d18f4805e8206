package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.View.DynamicShowMapViewActivity;
import com.melverel.cloudoffice.UI.CRM.event.CountHolder;
import com.melverel.cloudoffice.UI.Message.Adapter.CollectionMessageListAdapter;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.b.callbacks.SignMessageView;
import com.melverel.cloudoffice.UI.Message.presenter2.ContactContract;
import com.melverel.cloudoffice.UI.Message.presenter3.DualSourceRepository;
import com.melverel.cloudoffice.UI.Message.presenter3.ViewBoundPresenter;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.Message.api.proxy.stub.EmptyContactLoader;
import com.melverel.cloudoffice.UI.Message.model.DetailRemoteRepository;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.model.GroupSummary;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.YYWSearchView;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrDefaultHandler;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 收藏界面
 */
public class CollectionMessageSearchActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, SignMessageView {

    private String keyword;
    private CollectionMessageListAdapter adapter;
    private TalkGroupPresenter helper;
    private RequestParams requestParams;
    @BindView(R.id.focusview)
    View focusview;
    @BindView(R.id.search_view)
    YYWSearchView searchView;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.search_all)
    TextView searchAll;
    @BindView(R.id.search_word)
    TextView searchWord;
    @BindView(R.id.search_link)
    TextView searchLink;
    @BindView(R.id.search_local)
    TextView searchLocal;
    @BindView(R.id.listView)
    FloatingActionListViewExtensionFooter listView;
    @BindView(R.id.empty_view)
    CommonEmptyView emptyView;
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout scrollBackLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * -1 means all types; 0, 3 and 4 are the other filter tabs set in onClick and sent as "type"
     * in doSearch, which also uses this value to pick the highlighted tab.
     */
    private int searchType = -1;
    /**
     * Page size sent as "limit". A page returned with exactly this many items is taken to mean
     * more may follow, so the load-more footer is reset instead of hidden.
     */
    private int pageSize = 20;
    private DualSourceRepository presenter;
    private ViewBoundPresenter model;
    /**
     * Receives search results from the presenter. append is true for load-more pages and false for
     * a fresh search, which decides between adding to and replacing the list.
     */
    private ContactContract.ContactView listener = new ContactContract.ContactProxy() {
        @Override
        public void showContacts(MessageListResponse2 messages, boolean append) {
            MethodBeat.i(55612);
            postHideInput();

            showEmptyState(EMPTY_STATE_NORMAL);
            swipeRefreshLayout.setRefreshing(false);

            if (messages.getMessages() != null && messages.getMessages().size() > 0) {
                if (append) {
                    adapter.addItems(messages.getMessages());
                } else {
                    adapter.replaceItems(messages.getMessages());
                }


                // A short page, for example 7 items when 20 were asked for, ends paging. A last
                // page of exactly 20 still shows the footer, and the next load then comes back
                // empty and hides it.
                if (messages.getMessages().size() == pageSize) {
                    listView.setState(ListViewExtensionFooter.FooterState.RESET);
                } else {
                    listView.setState(ListViewExtensionFooter.FooterState.HIDE);
                }

            } else {
                // An empty load-more page leaves the current items in place. Only an empty fresh
                // search clears the list and shows the no-result state.
                if (!append) {
                    adapter.clearItems();
                    showEmptyState(EMPTY_STATE_EMPTY);
                }

                listView.setState(ListViewExtensionFooter.FooterState.HIDE);
            }
            MethodBeat.o(55612);
        }

        @Override
        public void refresh() {


        }
    };

    public CollectionMessageSearchActivity() {
        MethodBeat.i(55827);
        MethodBeat.o(55827);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_collection_message_search;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(55828);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBusUtil.register(this);

        //没有网络的时候显示空view
        if (!NetworkUtils.isNetworkAvailable(this)) {
            listView.setVisibility(View.GONE);
            showEmptyState(CollectionMessageSearchActivity.EMPTY_STATE_NO_NETWORK);
        } else {
            showEmptyState(CollectionMessageSearchActivity.EMPTY_STATE_NORMAL);
        }


        initViews();

        // The presenter and model are built after initViews(). Any search fired before this line
        // would hit a null model.
        presenter = new DualSourceRepository(
                new DetailRemoteRepository(this),
                new EmptyContactLoader(this)
        );
        model = new ViewBoundPresenter(listener, presenter);
        MethodBeat.o(55828);
    }


    private void initViews() {
        MethodBeat.i(55829);
        helper = new TalkGroupPresenter();
        helper.attachView(this);

        searchAll.setTextColor(ThemeDrawableUtils.getThemeColor(this));
        // Text changes are delayed. A non-empty change does not search by itself; only submit,
        // refresh, a tab click or an event starts a request.
        searchView.setQueryTextChangeDelay(true);

        listView.setState(ListViewExtensionFooter.FooterState.HIDE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(55711);
                if (!TextUtils.isEmpty(query)) {
                    showTask((RequestParams) null);
                }

                MethodBeat.o(55711);
                // Returning false lets the search view keep its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                MethodBeat.i(55712);
                keyword = newText;
                // Clearing the query resets the list, the empty state and the type filter to
                // "all". It also greys every tab, including "all", until the next search
                // highlights one again.
                if (TextUtils.isEmpty(newText.trim())) {

                    adapter.clearItems();
                    showEmptyState(EMPTY_STATE_NORMAL);

                    searchType = -1;
                    searchAll.setTextColor(Color.parseColor("#999999"));
                    searchWord.setTextColor(Color.parseColor("#999999"));
                    searchLink.setTextColor(Color.parseColor("#999999"));
                    searchLocal.setTextColor(Color.parseColor("#999999"));
                }
                MethodBeat.o(55712);
                return false;
            }
        });

        // keyword is still null here. The adapter's search keyword is updated later in doSearch.
        adapter = new CollectionMessageListAdapter(this, keyword);
        listView.setAdapter(adapter);

        searchAll.setOnClickListener(this);
        searchWord.setOnClickListener(this);
        searchLink.setOnClickListener(this);
        searchLocal.setOnClickListener(this);
        listView.setState(ListViewExtensionFooter.FooterState.HIDE);

        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(56068);
                showTask((RequestParams) null);
                MethodBeat.o(56068);
            }
        });

        // Load more goes through doSearch with append set, so "start" becomes the number of items
        // already in the adapter.
        listView.setOnListViewLoadMoreListener(this::loadMore);


        // scroll_back_layout is bound as a required view, so this check only guards against the
        // binding not having run.
        if (scrollBackLayout != null) {
            scrollBackLayout.setup();
        }

        adapter.setLocationCardClickListener(this::openMap);
        adapter.setNormalClickListener(this::openDetail);

        adapter.setGroupClickListener(this::openDetailWithFlag);

        adapter.setLocationClickListener(this::openItem);

        MethodBeat.o(55829);
    }

    private void loadMore() {
        MethodBeat.i(55846);
        listView.setState(ListViewExtensionFooter.FooterState.LOADING);
        loadNextPage();
        MethodBeat.o(55846);
    }

    /**
     * The card's avatar field holds a location as "x,y". locations[1] is passed before
     * locations[0] as the coordinate pair. Any other shape, or a parse failure, does nothing,
     * because every exception here is swallowed.
     */
    private void openMap(View view, int position, DetailedMessage message) {
        MethodBeat.i(55845);
        try {
            MessageCard messageCard = message.getCard();
            if (!TextUtils.isEmpty(messageCard.getAvatar())) {

                String[] locations = messageCard.getAvatar().split(",");
                if (locations.length == 2) {
                    DynamicShowMapViewActivity.startWithAddress(this, messageCard.getName(), messageCard.getName(), Double.parseDouble(locations[1]), Double.parseDouble(locations[0]), messageCard.getUrl());
                }
            }

        } catch (Exception e) {

        }
        MethodBeat.o(55845);
    }

    private void openDetail(View view, int position, DetailedMessage message) {
        MethodBeat.i(55844);
        //点击事件
        ChatCollectDetailActivity.start(this, message, false, String.valueOf(adapter.getItem(position).getType()));
        MethodBeat.o(55844);
    }

    private void openDetailWithFlag(View view, int position, DetailedMessage message) {
        MethodBeat.i(55843);
        ChatCollectDetailActivity.start(this, message, true, String.valueOf(adapter.getItem(position).getType()));
        MethodBeat.o(55843);
    }

    private void openItem(View view, int position, DetailedMessage message){
        MethodBeat.i(55842);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(55842);
            return;
        } else {
            // Status 5 treats the card subject as the address of a group to join. When that group
            // loads, onPlaceholderLoaded closes this screen. Any other status opens the avatar
            // field as a web URL.
            if (message.getCard().getStatus() == 5) {
                String webUrl = message.getCard().getSubject();
                helper.resolveGroupContext(AccountUtil.getSessionUid(), webUrl);
            } else {
                WebUtils.openUrl(this, message.getCard().getAvatar());
            }
        }
        MethodBeat.o(55842);
    }
    @Override
    public void onClick(View v) {
        MethodBeat.i(55830);
        // Every tab clears the list and hides the footer before a fresh search, so results from
        // different types never mix.
        switch (v.getId()) {
            case R.id.search_all:
                searchType = -1;
                adapter.clearItems();
                listView.setState(ListViewExtensionFooter.FooterState.HIDE);
                showTask((RequestParams) null);
                break;
            case R.id.search_word:
                adapter.clearItems();
                searchType = 0;
                listView.setState(ListViewExtensionFooter.FooterState.HIDE);
                showTask((RequestParams) null);
                break;
            case R.id.search_link:
                adapter.clearItems();
                searchType = 3;
                listView.setState(ListViewExtensionFooter.FooterState.HIDE);
                showTask((RequestParams) null);
                break;
            case R.id.search_local:
                adapter.clearItems();
                searchType = 4;
                listView.setState(ListViewExtensionFooter.FooterState.HIDE);
                showTask((RequestParams) null);
                break;
        }
        MethodBeat.o(55830);
    }

    /**
     * States for showEmptyState: 0 shows the list, 1 shows the no-network view, 2 shows the
     * no-result view.
     */
    protected static final int EMPTY_STATE_NO_NETWORK = 1;
    protected static final int EMPTY_STATE_NORMAL = 0;
    protected static final int EMPTY_STATE_EMPTY = 2;

    protected void showEmptyState(int state) {
        MethodBeat.i(55831);

        // Both views are hidden first, so each state only turns on what it needs. The list stays
        // hidden for the no-network and no-result states.
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);

        switch (state) {
            case EMPTY_STATE_EMPTY:
                emptyView.setVisibility(View.VISIBLE);
                // With an empty keyword, the "empty" state shows nothing at all instead of a
                // no-result message.
                if (TextUtils.isEmpty(keyword)) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText(getString(R.string.search_no_result_for, keyword));
                    emptyView.setIcon(R.mipmap.ic_empty_search);
                }

                break;

            case EMPTY_STATE_NORMAL:
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                break;

            case EMPTY_STATE_NO_NETWORK:
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setIcon(R.mipmap.ic_no_network);
                emptyView.setText(getResources().getString(R.string.network_unavailable));
                break;

            default:
                break;
        }
        MethodBeat.o(55831);
    }


    @Override
    public void onDestroy() {
        MethodBeat.i(55832);
        super.onDestroy();
        EventBusUtil.unregister(this);
        // helper was attached in initViews through attachView(this), and is detached here so it
        // stops calling back into a destroyed activity.
        helper.detachView(this);
        MethodBeat.o(55832);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPlaceholderLoaded(GroupSummary session) {
        MethodBeat.i(55833);
        finish();
        MethodBeat.o(55833);
    }

    public void onEventMainThread(CountHolder event) {
        MethodBeat.i(55834);
        // Only a count of exactly 1 triggers a reload. The empty check reads the adapter before
        // the new results arrive, so it reflects the old list.
        if (event.getCount() == 1) {
            showTask((RequestParams) null);
            if (adapter.getCount() == 0) {
                adapter.clearItems();
                showEmptyState(EMPTY_STATE_EMPTY);
            } else {
                showEmptyState(EMPTY_STATE_NORMAL);
            }
        }
        MethodBeat.o(55834);
    }

    public void postHideInput() {
        MethodBeat.i(55835);
        // The unit is MICROSECONDS, so the delay is 100 µs, not 100 ms. Hiding is posted to the
        // main thread instead of done inline.
        Observable.timer(100L, TimeUnit.MICROSECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::hideInput4, Throwable::printStackTrace);
        MethodBeat.o(55835);
    }

    private void hideInput4(Long aLong) {
        MethodBeat.i(55841);
        hideInput(searchView.getEditText());
        searchView.clearFocus();
        MethodBeat.o(55841);
    }



    public void showTask(RequestParams params) {
        MethodBeat.i(55836);
        doSearch(params, false);
        MethodBeat.o(55836);
    }


    /**
     * A null params argument reuses the stored requestParams, creating it on first use. Its keys
     * are overwritten on every call, so the last keyword, type and paging always win.
     */
    private void doSearch(RequestParams params, boolean append) {
        MethodBeat.i(55837);
        if (params == null) {

            if (requestParams == null) {
                requestParams = new RequestParams();
            }

        } else {
            requestParams = params;
        }
        // Offline with items already shown, a toast is used so the current list stays visible.
        // Offline with an empty list, the no-network view is shown instead.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (adapter.getCount() > 0) {
                ToastUtils.showNetworkError(this);
            } else {
                showEmptyState(EMPTY_STATE_NO_NETWORK);
            }
            MethodBeat.o(55837);
            return;
        } else {
            showEmptyState(CollectionMessageSearchActivity.EMPTY_STATE_NORMAL);
        }

        requestParams.put("keyword", keyword);
        requestParams.putInt("type", searchType);
        // start is an offset: 0 for a fresh search, or the current item count when appending, for
        // example 40 after two pages of 20.
        requestParams.putInt("start", append ? adapter.getCount() : 0);
        requestParams.putInt("limit", pageSize);


        model.search(requestParams, append);
        // keyword may be null here, since onQueryTextChange may not have run yet. Whatever value
        // was stored is passed to the adapter for highlighting.
        if (requestParams != null && requestParams.has("keyword")) {
            adapter.setSearchKeyword((String)requestParams.get("keyword"));
        }

        if (searchType == -1) {
            searchAll.setTextColor(ThemeDrawableUtils.getThemeColor(this));
            searchWord.setTextColor(Color.parseColor("#999999"));
            searchLink.setTextColor(Color.parseColor("#999999"));
            searchLocal.setTextColor(Color.parseColor("#999999"));
        } else if (searchType == 0) {
            searchAll.setTextColor(Color.parseColor("#999999"));
            searchWord.setTextColor(ThemeDrawableUtils.getThemeColor(this));
            searchLink.setTextColor(Color.parseColor("#999999"));
            searchLocal.setTextColor(Color.parseColor("#999999"));
        } else if (searchType == 3) {
            searchAll.setTextColor(Color.parseColor("#999999"));
            searchWord.setTextColor(Color.parseColor("#999999"));
            searchLink.setTextColor(ThemeDrawableUtils.getThemeColor(this));
            searchLocal.setTextColor(Color.parseColor("#999999"));
        } else if (searchType == 4) {
            searchAll.setTextColor(Color.parseColor("#999999"));
            searchWord.setTextColor(Color.parseColor("#999999"));
            searchLink.setTextColor(Color.parseColor("#999999"));
            searchLocal.setTextColor(ThemeDrawableUtils.getThemeColor(this));
        }
        MethodBeat.o(55837);
    }

    private void loadNextPage() {
        MethodBeat.i(55838);
        doSearch(null, true);
        MethodBeat.o(55838);
    }

    @OnClick(R.id.iv_close)
    public void onClose() {
        MethodBeat.i(55839);
        finish();
        MethodBeat.o(55839);
    }


    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(55840);
        // A true flag re-runs the current search. False is handled like the offline branch of
        // doSearch.
        if (event.getFlag()) {
            showTask((RequestParams) null);
        } else {
            if (adapter.getCount() > 0) {
                ToastUtils.showNetworkError(this);
            } else {
                showEmptyState(EMPTY_STATE_NO_NETWORK);
            }
        }
        MethodBeat.o(55840);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        MethodBeat.at(this, hasFocus);
    }
}
