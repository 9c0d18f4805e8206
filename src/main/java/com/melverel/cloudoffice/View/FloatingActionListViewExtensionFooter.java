package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.View.FloatingActionButtonMenu;

/**
 * 可扩展底部的ListView，允许时根据上下滑动手势显示或隐藏 {@link FloatingActionButtonMenu}。
 *
 * @see FloatingActionButtonMenu
 */
public class FloatingActionListViewExtensionFooter extends ListViewExtensionFooter {

    private FloatingActionButtonMenu menu;

    public FloatingActionListViewExtensionFooter(Context context) {
        this(context, null);

    }

    public FloatingActionListViewExtensionFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FloatingActionListViewExtensionFooter(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        MethodBeat.i(94568);

        super.onScrollStateChanged(view, scrollState);

        MethodBeat.o(94568);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        MethodBeat.i(94569);

        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

        MethodBeat.o(94569);
    }

    float touchDownY;

    /**
     * Swipes toggle the menu only after setAllowScroll(true); the default is false.
     */
    private boolean allowScroll = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MethodBeat.i(94570);

        if (allowScroll) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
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
        }

        // The event is always passed on, so touches are never consumed here.
        boolean b = super.dispatchTouchEvent(ev);

        MethodBeat.o(94570);

        return b;
    }

    public void setAllowScroll(boolean allowScroll) {
        this.allowScroll = allowScroll;
    }

    public void bindMenu(FloatingActionButtonMenu menu) {
    }

    public void bindButton(FloatingActionButton fab) {

    }

    boolean isScrollable() {
        MethodBeat.i(94571);

        boolean result = canScrollVertically(0) || canScrollVertically(-1);

        MethodBeat.o(94571);

        return result;
    }
}
