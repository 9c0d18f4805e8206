package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.View.FloatingActionButtonMenu;

/**
 * 可折叠ListView 的滚动监听，用于在列表滚动时，自动显示和隐藏FAB按钮 。<br>
 * 此类扩展 {@link ExpandableListView}， 并保持与他的特性。
 *
 * @see FloatingActionListViewExtensionFooter
 * @see FloatingActionListView
 * @see ExpandableListView
 */
public class FloatingActionExpandListView extends ExpandableListView implements AbsListView.OnScrollListener {

    private AbsListView.OnScrollListener scrollListener;


    private FloatingActionButtonMenu menu;

    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

    public FloatingActionExpandListView(Context context) {
        super(context);
    }

    public FloatingActionExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionExpandListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This view always registers itself as the real listener and forwards to the caller's
     * listener, which may be null. Until this is called, the view receives no scroll callbacks.
     */
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        MethodBeat.i(92716);

        super.setOnScrollListener(FloatingActionExpandListView.this);
        scrollListener = l;

        MethodBeat.o(92716);
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        MethodBeat.i(92717);

        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }

        // Stored after the caller's listener has been told.
        this.scrollState = scrollState;

        MethodBeat.o(92717);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        MethodBeat.i(92718);

        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        // The menu re-checks its state on every scroll callback.
        if (menu != null) {
            menu.checkScrollAsync();
        }

        MethodBeat.o(92718);
    }

    float touchDownY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MethodBeat.i(92719);

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Acts only when the content cannot scroll either way. A swipe up past the touch
                // slop hides the menu and disables the parent; a swipe down shows it and
                // re-enables the parent.
                if (menu != null && menu.getVisibility() == View.VISIBLE && !isScrollable()) {
                    if (touchDownY - ev.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        menu.hide();
                        ((ViewGroup) getParent()).setEnabled(false);
                    } else if (ev.getY() - touchDownY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        menu.show();
                        ((ViewGroup) getParent()).setEnabled(true);
                    }
                }
                break;
        }
        // Events always reach the base list afterwards, so the gesture check never consumes
        // touches.
        boolean b = super.dispatchTouchEvent(ev);

        MethodBeat.o(92719);

        return b;
    }

    boolean isScrollable() {
        MethodBeat.i(92720);

        // View.canScrollVertically treats 0 like a positive direction, checking for content
        // further down.
        boolean result = canScrollVertically(0) || canScrollVertically(-1);

        MethodBeat.o(92720);

        return result;
    }


}
