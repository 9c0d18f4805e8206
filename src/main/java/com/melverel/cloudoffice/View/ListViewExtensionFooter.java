package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.melverel.cloudoffice.Util.NetworkUtil;

/**
 * 定制化的ListView，使用自定义的列表Footer视图
 */
public class ListViewExtensionFooter extends ListView implements AbsListView.OnScrollListener {
    private CommonFooterView footerView;// 底部加载更多用的View
    private FooterState state;
    private OnLoadMoreListener loadMoreListener;
    private AbsListView.OnScrollListener externalScrollListener;// 外部的滚动监听器
    private int scrollState;

    public ListViewExtensionFooter(Context context) {
        this(context, null);
    }

    public ListViewExtensionFooter(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public ListViewExtensionFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footerView = new CommonFooterView(context);
        // Added as a non-selectable footer without data, so it takes no part in item clicks or
        // adapter positions.
        addFooterView(footerView, null, false);
        setState(FooterState.RESET);
        footerView.setEnabled(true);
        setOnScrollListener(this);
    }

    @Override
    public void setScrollY(int y) {
        super.setScrollY(y);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        this.scrollState = i;

        // Loading is triggered when the last visible item is the last one, or exactly seven from
        // the end. Positions between those two do not trigger it.
        boolean loadMore = absListView.getLastVisiblePosition() == absListView.getCount() - 7
                || absListView.getLastVisiblePosition() == absListView.getCount() - 1;
        /**
         * 若此时抵达列表的底部
         */
        if (loadMore && i == OnScrollListener.SCROLL_STATE_IDLE) {
            // 若网络不畅通
            if (getContext() != null && !NetworkUtil.isNetworkAvailable(getContext())) {
                com.melverel.cloudoffice.Util.tip.NetworkErrorTip.show(getContext());
            } else if (loadMoreListener != null && canLoadMore()) {
                loadMoreListener.onLoadNext();
            }
        }

        // The external listener is forwarded to because setOnScrollListener is taken up by this
        // view itself.
        if (externalScrollListener != null) {
            externalScrollListener.onScrollStateChanged(absListView, i);
        }
    }


    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        if (externalScrollListener != null) {
            externalScrollListener.onScroll(absListView, i, i1, i2);
        }
    }

    public int getScrollState(){
        return this.scrollState;
    }

    public boolean canLoadMore() {
        return state == FooterState.RESET && footerView.canLoadMore();
    }

    public FooterState getState() {
        return state;
    }

    public void setState(FooterState state) {
        this.state = state;
        switch (state) {
            case RESET:
                footerView.showReset();
                setFooterDividersEnabled(true);
                break;
            case LOADING:
                footerView.showLoading();
                setFooterDividersEnabled(true);
                break;
            case HIDE:
                footerView.hideFooter();
                setFooterDividersEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * 完成正在加载的动作
     */
    public void finishLoading() {
        // Only moves from LOADING back to RESET, so a footer that has been set to HIDE stays
        // hidden.
        if (state == FooterState.LOADING) {
            setState(FooterState.RESET);
        }
    }

    /**
     * 设置列表底部加载更多区域的提示文字
     *
     * @param text 提示文字
     */
    public void setRestText(String text) {
        footerView.setTextViewText(text);
    }

    /**
     * 获取ListView的底部视图CommonFooterView
     */
    public CommonFooterView getCommonFooterView() {
        return footerView;
    }

    /**
     * 设置外部的ListView滚动监听器
     */
    public void setOnExtensionScrollListnter(OnScrollListener l) {
        this.externalScrollListener = l;
    }

    /**
     * 设置加载更多监听器
     */
    public void setOnListViewLoadMoreListener(OnLoadMoreListener l) {
        this.loadMoreListener = l;
        footerView.setFooterViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 若网络不畅通
                if (getContext() != null && !NetworkUtil.isNetworkAvailable(getContext())) {
                    com.melverel.cloudoffice.Util.tip.NetworkErrorTip.show(getContext());
                    return;
                }
                // Uses the listener given to this call, not the field. A later setter replaces
                // this click handler anyway.
                if (l != null && canLoadMore()) {
                    l.onLoadNext();
                }
            }
        });
    }

    /**
     * ListView的底部Footer的三种状态
     */
    public enum FooterState {
        RESET, LOADING, HIDE
    }

    /**
     * The footer states under their other name, State.RESET etc.
     */
    public static final class State {
        public static final FooterState RESET = FooterState.RESET;
        public static final FooterState LOADING = FooterState.LOADING;
        public static final FooterState HIDE = FooterState.HIDE;

        private State() {
        }
    }

    /**
     * ListView下一页加载的接口
     */
    public interface OnLoadMoreListener {
        /**
         * 加载下一页
         */
        void onLoadNext();
    }

    /**
     * The same listener under the name some screens implement.
     */
    public interface LoadMoreListener extends OnLoadMoreListener {
    }
}
