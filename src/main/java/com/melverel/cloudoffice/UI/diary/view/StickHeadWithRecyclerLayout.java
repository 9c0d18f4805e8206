package com.melverel.cloudoffice.UI.diary.view;

import androidx.core.view.NestedScrollingChildHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.utils.CircleLog;
import com.melverel.cloudoffice.UI.diary.adapter.DiaryListAdapter;
import com.melverel.cloudoffice.View.CommonFooterView;
import com.melverel.cloudoffice.View.FloatingActionButton;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Diary list with a sticky header that passes vertical drags to its parent once the list is at its
 * top or bottom edge.
 */
public class StickHeadWithRecyclerLayout extends FrameLayout {
    LinearLayoutManager layoutManager;

    @BindView(R.id.float_post_btn)
    FloatingActionButton ftvButton;
    @BindView(R.id.header_container)
    FrameLayout mHeadContainer;
    @BindView(R.id.list)
    RecyclerView mListView;
    @BindView(R.id.pull_to_refresh_view)
    SwipeRefreshLayout mPullToRefreshLayout;

    private CommonFooterView loadingView;
    private StickHeadListener listener;
    LoadState loadState;
    RefreshState refreshState;
    boolean ftvButtonVisible;
    boolean canScroll;

    /**
     * This constructor passes a null Context and never inflates or binds views; every view
     * field and loadingView stay null.
     */
    protected StickHeadWithRecyclerLayout() {
        super(null);
    }

    public StickHeadWithRecyclerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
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

        boolean canStart = canRefresh();
        refreshState = state;
        switch (refreshState) {
            case NONE:
                mPullToRefreshLayout.setRefreshing(false);
                break;
            case REFRESH:
                if (canStart) {
                    mPullToRefreshLayout.setRefreshing(true);
                }
                break;
        }

    }


    public void setListener(StickHeadListener listener) {
        this.listener = listener;

    }


    public void setAdapter(DiaryListAdapter adapter) {
        adapter.addFooterView(loadingView);
        mListView.setAdapter(adapter);
    }


    public boolean canRefresh() {
        return loadState != LoadState.LOADING && refreshState == RefreshState.NONE && !mPullToRefreshLayout.isRefreshing();

    }


    private NestedScrollingChildHelper nestedHelper = new NestedScrollingChildHelper(this);


    /**
     * All nested-scrolling calls go to nestedHelper.
     */
    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedHelper.isNestedScrollingEnabled();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);

    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);

    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedHelper.dispatchNestedFling(velocityX, velocityY, consumed);

    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedHelper.dispatchNestedPreFling(velocityX, velocityY);

    }


    public interface StickHeadListener {

    }




    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }



    float downX;
    float downY;

    private void updateScrollState(MotionEvent ev) {
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:

                downX = ev.getX();
                downY = ev.getY();
                canScroll = true;

                // On DOWN, the list cannot scroll if the first item is already fully visible (top
                // of list) or the last real item is fully visible (bottom of list).
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 ) {
                    canScroll = false;

                }
                // When the footer is hidden, the last real row is count - 2; otherwise it is count
                // - 1. For example, 10 items with HIDE gives 8.
                int maxCount=loadState == LoadState.HIDE ? layoutManager.getItemCount() - 2:layoutManager.getItemCount() - 1;
                if (layoutManager.findLastCompletelyVisibleItemPosition() == maxCount )
                {
                    canScroll = false;
                    CircleLog.log("canScroll " + canScroll);

                }


                break;


            case MotionEvent.ACTION_MOVE:
                float moveY = ev.getY() - downY;

                CircleLog.log("moveY " + moveY);


                CircleLog.log("manager.getItemCount() " + layoutManager.getItemCount());

                CircleLog.log("manager.findLastCompletelyVisibleItemPosition() " + layoutManager.findLastCompletelyVisibleItemPosition());


                maxCount=loadState == LoadState.HIDE ? layoutManager.getItemCount() - 2:layoutManager.getItemCount() - 1;

                // Dragging down at the top, or up at the bottom, leaves no room to scroll; any
                // other move allows scrolling.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && moveY > 0) {
                    canScroll = false;
                    CircleLog.log("canScroll " + canScroll);
                } else if (layoutManager.findLastCompletelyVisibleItemPosition() == maxCount && moveY < 0) {
                    canScroll = false;
                    CircleLog.log("canScroll " + canScroll);
                } else {
                    canScroll = true;

                }


                break;

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        CircleLog.log("onInterceptTouchEvent " + " 1111111111111 "+canScroll);

        updateScrollState(ev);

        // When the list cannot scroll, the move is taken from the children and the parent may
        // intercept it; otherwise the parent is asked not to intercept.
        if (ev.getAction()==MotionEvent.ACTION_MOVE&&!canScroll) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            return true;
        } else {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        return false;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }


    public enum LoadState {
        RESET, LOADING, HIDE, NONE
    }

    public enum RefreshState {
        NONE, REFRESH
    }
}
