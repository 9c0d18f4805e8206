package com.melverel.cloudoffice.UI.diary.view;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.adapter.DiaryListAdapter;
import com.melverel.cloudoffice.View.CommonFooterView;
import com.melverel.cloudoffice.StyleableAttrs;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Pull-to-refresh diary list with a load-more footer; it has no header and no floating button.
 */
public class RecyclerRefreshLayout extends FrameLayout {
    LinearLayoutManager layoutManager;
    @BindView(R.id.list)
    RecyclerView mListView;
    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mPullToRefreshLayout;

    private CommonFooterView loadingView;
    private RecyclerListener listener;
    /**
     * Both states start at their idle values, so the first load-more can run before any state is
     * set.
     */
    LoadState loadState = LoadState.RESET;
    RefreshState refreshState = RefreshState.NONE;

    boolean loadMoreEnabled = true;
    boolean refreshEnabled = true;
    boolean scrollEnabled = true;

    Context context;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        applyAttributes(attrs);
        initView();
        setLoadState(LoadState.RESET);

    }


    public SwipeRefreshLayout getRefreshLayout() {
        if (mPullToRefreshLayout != null) {
            return mPullToRefreshLayout;
        }
        return null;
    }


    public RecyclerView getListView() {
        if (mListView != null) {
            return mListView;
        }
        return null;
    }

    public void setLoadState(LoadState state) {
        loadState = state;
        switch (loadState) {
            case RESET:
                loadingView.showNormal();
                break;
            case LOADING:
                loadingView.showLoading();
                break;
            case HIDE:
                loadingView.hideFooter();
                break;
        }
    }

    public void setRefreshState(RefreshState state) {

        boolean refreshable = canRefresh();
        refreshState = state;
        switch (refreshState) {
            case NONE:
                mPullToRefreshLayout.setRefreshing(false);
                break;
            case REFRESH:
                if (refreshable) {
                    mPullToRefreshLayout.setRefreshing(true);
                }
                break;
        }

    }


    public void setListener(RecyclerListener listener) {
        this.listener = listener;

    }

    private void applyAttributes(AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.StickHeadWithRecyclerStyle);


        typedArray.recycle();
    }

    private void initView() {
        inflate(context, R.layout.ae5, this);

        ButterKnife.bind(this);

        // Uses the paging touch slop, which is larger than the normal touch slop.
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
        initScrollListener();
        loadingView = new CommonFooterView(context);

        mPullToRefreshLayout.setOnRefreshListener(this::onRefresh);
        mListView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new LinearLayoutManager(context, LinearLayout.VERTICAL, false);

        mListView.setLayoutManager(layoutManager);

    }

    /**
     * 下拉刷洗
     */
    private void onRefresh() {
        if (listener != null) {
            listener.onRefresh();
        }
    }


    DiaryListAdapter adapter;

    /**
     * The adapter parameter shadows the field, so the field is not set here; it is set only from
     * the scroll listener.
     */
    public void setAdapter(com.melverel.cloudoffice.UI.diary.adapter.BaseRecyclerAdapter<?> adapter) {
        adapter.addFooterView(loadingView);
        mListView.setAdapter(adapter);
    }


    public boolean canLoadMore() {
        // Load-more is blocked during a refresh, when the footer is not in RESET, or when the
        // footer reports it cannot load.
        if (refreshState == RefreshState.REFRESH || loadState != LoadState.RESET || !loadingView.isLoadable()) {
            return false;
        }
        return true;

    }

    public boolean canRefresh() {
        if (loadState == LoadState.LOADING || refreshState != RefreshState.NONE || mPullToRefreshLayout.isRefreshing()) {
            return false;
        }
        return true;

    }


    int touchSlop;

    private void initScrollListener() {
        if (mListView == null) return;
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.Adapter old = mListView.getAdapter();
                // Any other adapter type ends the callback early, so load-more never fires for it.
                if (old instanceof DiaryListAdapter) {
                    adapter = (DiaryListAdapter) old;
                } else {
                    return;
                }


                // The footer is the last item, so this checks that the footer is visible once
                // scrolling has settled.
                if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (listener != null && canLoadMore()) {
                            listener.onLoadMore();
                            // LOADING blocks further load-more until the caller sets RESET again.
                            setLoadState(LoadState.LOADING);
                        }
                    }


                }
            }


        });
    }


    public enum LoadState {
        RESET, LOADING, HIDE, NONE
    }

    public enum RefreshState {
        NONE, REFRESH
    }

    public interface RecyclerListener {
        void onLoadMore();

        void onRefresh();
    }
}
