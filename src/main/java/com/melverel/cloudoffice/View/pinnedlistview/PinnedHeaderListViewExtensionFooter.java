/*
 * Adds a load-more footer row to the pinned-header list and calls the load-more listener in two
 * cases: when scrolling stops with the last row showing, or when the footer is clicked. The view's
 * own scroll listener is installed on the superclass and passes every callback on to the listener
 * callers set. setState gates requests, and requestNextPage never changes the state itself.
 */
package com.melverel.cloudoffice.View.pinnedlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.View.CommonFooterView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter.FooterState;
import com.melverel.cloudoffice.View.ListViewExtensionFooter.OnLoadMoreListener;

/**
 * A PinnedHeaderListView with the "load more" footer of ListViewExtensionFooter: the next page is
 * asked for when the list comes to rest at its end, or when the footer is clicked.
 */
public class PinnedHeaderListViewExtensionFooter extends PinnedHeaderListView {
    private final CommonFooterView footerView;
    private FooterState state;
    private OnLoadMoreListener loadMoreListener;
    private OnScrollListener externalScrollListener;

    public PinnedHeaderListViewExtensionFooter(Context context) {
        this(context, null);
    }

    public PinnedHeaderListViewExtensionFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinnedHeaderListViewExtensionFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footerView = new CommonFooterView(context);
        // The footer is a real list row, so getCount includes it and the end check below fires
        // once the footer comes into view.
        addFooterView(footerView, null, false);
        // Starting in RESET lets the first scroll to the end request a page at once.
        setState(FooterState.RESET);
        // This goes through super because the override below only stores the caller's listener.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // With 20 rows plus the footer the count is 21, so a last visible position of 20
                // (the footer) triggers a request.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 1) {
                    requestNextPage();
                }
                if (externalScrollListener != null) {
                    externalScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (externalScrollListener != null) {
                    externalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // The internal listener stays installed and forwards to this one; passing null only stops
        // the forwarding.
        externalScrollListener = l;
    }

    private void requestNextPage() {
        // The network check runs first, so when offline the tip shows even with no listener set or
        // outside RESET.
        if (getContext() != null && !NetworkUtil.isNetworkAvailable(getContext())) {
            com.melverel.cloudoffice.Util.tip.NetworkErrorTip.show(getContext());
        } else if (loadMoreListener != null && canLoadMore()) {
            loadMoreListener.onLoadNext();
        }
    }

    public boolean canLoadMore() {
        return state == FooterState.RESET && footerView.canLoadMore();
    }

    public void setState(FooterState state) {
        this.state = state;
        switch (state) {
            case RESET:
                footerView.showReset();
                break;
            case LOADING:
                footerView.showLoading();
                break;
            case HIDE:
                footerView.hideFooter();
                break;
            default:
                break;
        }
    }

    public void setOnListViewLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        // The click handler is bound only here, so footer clicks do nothing until a listener is
        // set.
        footerView.setFooterViewOnClickListener(v -> requestNextPage());
    }
}
