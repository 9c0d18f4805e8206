package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 用于在列表滚动时，自动显示和隐藏FAB按钮 。<br>
 * 显示和隐藏自动执行， 此控件需要与 {@link FloatingActionButton} 配合使用。
 *
 * @see FloatingActionButton
 *
 */
public class FloatingActionListView extends ListView implements AbsListView.OnScrollListener {

    private AbsListView.OnScrollListener scrollListener;

    private FloatingActionButton fab;

    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

    public FloatingActionListView(Context context) {
        super(context);
    }

    public FloatingActionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Same wrapping as the expandable list: this view is the registered listener, and the caller's
     * listener is called first.
     */
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        MethodBeat.i(92771);

        super.setOnScrollListener(FloatingActionListView.this);
        scrollListener = l;

        MethodBeat.o(92771);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        MethodBeat.i(92772);

        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }

        this.scrollState = scrollState;

        MethodBeat.o(92772);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        MethodBeat.i(92773);

        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        // Each scroll callback hands off to the button, which measures the direction off the UI
        // thread.
        if (fab != null) {
            fab.onListScrolled();
        }

        MethodBeat.o(92773);
    }
}
