package com.melverel.cloudoffice.UI.circle.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.utils.CircleLog;
import com.melverel.cloudoffice.View.CommonFooterView;
import com.melverel.cloudoffice.View.DividerDecoration;
import com.melverel.cloudoffice.View.FloatingActionButton;
import com.melverel.cloudoffice.StyleableAttrs;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * 招聘列表页面布局
 */
public class RecruitListLayout extends FrameLayout {
    /**
     * Recruit list view: a pull-to-refresh RecyclerView with a header container that a type-6 item
     * pushes up, a floating button that hides while scrolling down, and a footer that drives
     * load-more.
     */
    LinearLayoutManager layoutManager;

    @BindView(R.id.header_container)
    FrameLayout mHeadContainer;
    @BindView(R.id.list)
    RecyclerView mListView;
    @BindView(R.id.floating_action_button)
    FloatingActionButton ftvButton;
    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mPullToRefreshLayout;

    private CommonFooterView loadingView;
    private RecruitListListener listener;
    /**
     * Load-more and refresh states are kept apart; canLoadMore and canRefresh each check the other
     * so the two requests never start together.
     */
    LoadState loadState;
    RefreshState refreshState;
    boolean ftvButtonVisible = true;
    boolean headerVisible = true;
    boolean canScroll = true;

    Context context;

    public RecruitListLayout(Context context) {
        this(context, null);
    }

    public RecruitListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: initView must run before setLoadState, because setLoadState calls into
     * loadingView, which initView creates.
     */
    public RecruitListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        loadState = LoadState.HIDE;
        refreshState = RefreshState.NONE;
        applyAttributes(attrs);
        initView();
        // Leaves the footer in its normal state, so reaching the bottom can trigger the first
        // load-more.
        setLoadState(LoadState.RESET);

    }

    public void setRefreshEnable(boolean b) {
        if (mPullToRefreshLayout != null) {
            mPullToRefreshLayout.setEnabled(b);
        }
    }

    public SwipeRefreshLayout getRefreshLayout() {
        if (mPullToRefreshLayout != null) {
            return mPullToRefreshLayout;
        }
        return null;
    }


    public void setFtvButtonVisible(boolean ftvButtonVisible) {
        this.ftvButtonVisible = ftvButtonVisible;

        ftvButton.setVisibility(ftvButtonVisible ? VISIBLE : GONE);
    }

    public RecyclerView getListView() {
        if (mListView != null) {
            return mListView;
        }
        return null;
    }

    /**
     * NONE matches no case, so it only records the state and leaves the footer as it was;
     * canLoadMore stays false until RESET is set again.
     */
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

    /**
     * REFRESH only shows the spinner when canRefresh held before the new state was stored;
     * load-more is still blocked until NONE is set.
     */
    public void setRefreshState(RefreshState state) {

        boolean refreshAllowed = canRefresh();
        refreshState = state;
        switch (refreshState) {
            case NONE:
                mPullToRefreshLayout.setRefreshing(false);
                break;
            case REFRESH:
                if (refreshAllowed) {
                    mPullToRefreshLayout.setRefreshing(true);
                }
                break;
        }

    }


    /**
     * List fragments implement OnLoadListener; its calls are passed on from the layout's events.
     */
    public void setListener(final OnLoadListener loadListener) {
        setListener(loadListener == null ? null : new RecruitListListener() {
            @Override
            public void onLoadMore() {
                loadListener.loadMore();
            }

            @Override
            public void onPositionChanged(int position) {
                loadListener.onPositionChanged(position);
            }

            @Override
            public void onRefresh() {
                loadListener.refresh();
            }

            @Override
            public void onFtvClick() {
                loadListener.onLoadingStart();
            }
        });
    }

    public void setListener(RecruitListListener listener) {
        this.listener = listener;

    }

    private void applyAttributes(AttributeSet attrs) {
        // The styled attributes are read and recycled straight away without using any value, so
        // XML attributes have no effect on this view.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.StickHeadWithRecyclerStyle);

        typedArray.recycle();
    }

    private void initView() {
        inflate(context, R.layout.aey, this);

        ButterKnife.bind(this);

        // touchSlop has to be set before the touch interception in this view compares finger
        // movement against it.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        initScrollListener();

        loadingView = new CommonFooterView(context);

        ftvButton.setVisibility(ftvButtonVisible ? VISIBLE : GONE);
        ftvButton.setOnClickListener(this::onFtvClick);

        if (!headerVisible) {
            mHeadContainer.setVisibility(GONE);
        }
        mPullToRefreshLayout.setOnRefreshListener(this::onRefresh);
        mListView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new LinearLayoutManager(context, LinearLayout.VERTICAL, false);
        mListView.setLayoutManager(layoutManager);


        mListView.addItemDecoration(new DividerDecoration(context, LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(context, R.drawable.dd)));
    }

    private void onFtvClick(View v) {
        if (listener != null) {
            listener.onFtvClick();
        }
    }

    /**
     * 下拉刷洗
     */
    private void onRefresh() {
        if (listener != null) {
            listener.onRefresh();
        }
    }


    /**
     * Also reassigned from the RecyclerView on each scroll-state change, so it follows an adapter
     * set directly on the list.
     */
    BaseRecyclerAdapter adapter;

    /**
     * The footer is added to the adapter before the adapter is attached, so the footer is the
     * adapter's last item; load-more fires when that last position becomes visible.
     */
    public void setAdapter(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
        this.adapter.addFooterView(loadingView);
        mListView.setAdapter(adapter);
    }

    private void notifyPosition(int pos) {
        if (listener != null) {
            listener.onPositionChanged(pos);
        }
    }


    public boolean canLoadMore() {
        return refreshState != RefreshState.REFRESH && loadState == LoadState.RESET && loadingView.isLoadable();

    }

    /**
     * Refresh is refused during load-more, during an earlier refresh request, and while the layout
     * is already spinning.
     */
    public boolean canRefresh() {
        return loadState != LoadState.LOADING && refreshState == RefreshState.NONE && !mPullToRefreshLayout.isRefreshing();

    }


    int headHeight;

    int touchSlop;

    private void initScrollListener() {
        if (mListView == null) return;
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The header height is read here rather than at init, because layout has not
                // measured the header when the view is built.
                headHeight = mHeadContainer.getHeight();
                RecyclerView.Adapter old = mListView.getAdapter();
                if (old instanceof BaseRecyclerAdapter) {
                    adapter = (BaseRecyclerAdapter) old;
                }


                // Only fires when the last item, which is the footer, is visible and scrolling has
                // stopped. For example, 21 items means last position 20.
                if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (listener != null && canLoadMore()) {
                            listener.onLoadMore();
                            // Switching to LOADING right after the callback makes canLoadMore
                            // false, so repeated idle events do not request the next page twice.
                            setLoadState(LoadState.LOADING);
                        }
                    }
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled can run before an adapter is attached; the header logic needs the
                // adapter for view types, so it is skipped until then.
                if (mHeadContainer == null || adapter == null || layoutManager == null) {
                    CircleLog.log("StickHeadWithRecyclerLayout " + " onScrolled is null");
                    return;
                }

                boolean lastHeader = headerVisible;


                updateHeader(dy);

                // dy of zero or less (scrolling up or not moving) shows the button; a positive dy
                // hides it.
                if (ftvButtonVisible) {
                    if (dy <= 0) {
                        ftvButton.slideIn();

                    } else {
                        ftvButton.slideOut();
                    }
                }
            }


        });
    }

    int firstVisiblePosition;
    /**
     * firstVisiblePosition is the cached first visible row; the row below it decides whether the
     * sticky header gets pushed.
     */
    private void updateHeader(int dy) {


            View view = layoutManager.findViewByPosition(firstVisiblePosition + 1);

            if (view != null) {
                // an item of view type 6 pushes the sticky header up
                if (adapter.getItemViewType(firstVisiblePosition + 1) == 6) {
                    // Moves the header up by the overlap. For example, headHeight 100 and next
                    // item top 40 give a header Y of -60.
                    if (view.getTop() <= headHeight) {
                        mHeadContainer.setY(view.getTop() - headHeight);

                    } else {
                        mHeadContainer.setY(0);


                    }

                    notifyPosition(firstVisiblePosition);

                }
            }

            // When the first visible row changes, the header is snapped back to 0. Scrolling up
            // reports the row after the new first one, to match the push-up case above.
            if (firstVisiblePosition != layoutManager.findFirstVisibleItemPosition()) {
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                mHeadContainer.setY(0);

                if (dy < 0) {
                    notifyPosition(firstVisiblePosition + 1);
                } else {
                    notifyPosition(firstVisiblePosition);

                }
            }


    }


    private float downX;
    private float downY;
    private boolean intercepting;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                intercepting = false;
                if (getParent() != null) {
                    // On DOWN, the parent is asked not to intercept, so vertical drags stay with
                    // this list.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                intercepting = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (intercepting && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                float moveY = ev.getY();
                float moveX = ev.getX();
                float diffX = Math.abs(moveX - downX);
                float diffY = Math.abs(moveY - downY);
                // A mostly horizontal move past touchSlop lets the parent intercept again, so
                // horizontal gestures reach the parent.
                if (diffX > touchSlop && diffX > diffY) {
                    intercepting = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }

                }


                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
       // Returns false so touches that reach this layout itself fall through to its parent.
       return false;
    }

    public enum LoadState {
        /**
         * NONE has no footer action in setLoadState.
         */
        RESET, LOADING, HIDE, NONE
    }

    public enum RefreshState {
        NONE, REFRESH
    }

    public interface OnLoadListener {
        void loadMore();

        void refresh();

        void onPositionChanged(int position);

        void onLoadingStart();
    }

    public interface RecruitListListener {
        void onLoadMore();

        void onPositionChanged(int position);

        void onRefresh();

        void onFtvClick();
    }

}
