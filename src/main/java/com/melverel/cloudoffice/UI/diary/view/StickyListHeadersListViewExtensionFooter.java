package com.melverel.cloudoffice.UI.diary.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.melverel.cloudoffice.View.CommonFooterView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * ListView with loading at the end of list
 */
public class StickyListHeadersListViewExtensionFooter extends StickyListHeadersListView
                                                                        implements AbsListView.OnScrollListener {
    private CommonFooterView loadingView;
    private LoadState loadState;
    private LoadMoreListener loadMoreListener;
    private ExtensionScrollListener extensionScrollListener;
    int pendingFirstItem = 0;
    int pendingItemCount = 0;

    public StickyListHeadersListViewExtensionFooter(Context context) {
        super(context);
        initLoading(context);
    }

    public StickyListHeadersListViewExtensionFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLoading(context);
    }

    public StickyListHeadersListViewExtensionFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLoading(context);

    }


    /**
     * Saving state from the sticky-headers base class can throw; any exception falls back to an
     * empty state instead of crashing.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        try {
            return super.onSaveInstanceState();
        } catch (Exception ignored) {
            return BaseSavedState.EMPTY_STATE;
        }
    }

    private void initLoading(Context context) {
        loadingView = new CommonFooterView(context);
        // The footer is added in initLoading, before any adapter can be set, so it is the last
        // list position.
        addFooterView(loadingView);
        setState(LoadState.RESET);
        // Disabled so tapping the footer does not behave as an item click.
        loadingView.setEnabled(false);


        setOnScrollListener(this);

    }

    public LoadState getSate() {
        return loadState;
    }

    public void setState(LoadState state) {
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

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Like the other lists, this acts only once the last row (the footer) is visible and
        // scrolling is idle.
        if (view.getLastVisiblePosition() == view.getCount() - 1) {
            if (scrollState == SCROLL_STATE_IDLE) {
                // This list never sets LOADING itself; the listener must call setState, or later
                // idle events at the bottom call onLoadNext again.
                if (loadMoreListener != null && canLoadMore()) {
                    loadMoreListener.onLoadNext();
                }

                // The extension listener only hears about scroll-state changes that happen at the
                // bottom of the list, and only when idle.
                if (extensionScrollListener != null) {
                    extensionScrollListener.onExtensionScrollStateChanged(view, scrollState);
                }
            }
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (extensionScrollListener != null) {
            extensionScrollListener.onExtensionScroll(view,firstVisibleItem,visibleItemCount,totalItemCount);
        }
    }

    public void setOnExtensionScrollListenter(ExtensionScrollListener listener) {
        extensionScrollListener = listener;
    }

    public void setOnListViewLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setFooterViewBackground(int color) {
        loadingView.setFooterViewBackground(color);
    }

    public boolean canLoadMore() {
        // Needs RESET and a loadable footer; NONE and HIDE both block load-more.
        if (loadState != LoadState.RESET || !loadingView.isLoadable()) {
            return false;
        }
        return true;

    }


    public enum LoadState {
        RESET, LOADING,HIDE,NONE
    }

    public interface LoadMoreListener {
        void onLoadNext();
    }

    public interface ExtensionScrollListener {
        void onExtensionScrollStateChanged(AbsListView view, int scrollState);
        void onExtensionScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                               int totalItemCount);
    }

}
