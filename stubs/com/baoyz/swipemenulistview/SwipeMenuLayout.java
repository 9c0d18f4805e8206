/*
 * Stand-in for SwipeMenuListView's SwipeMenuLayout (com.baoyz.swipemenulistview.SwipeMenuLayout), which
 * no registry serves: a list row holding the row's own view (the content view) and a menu view placed
 * after it; opening the menu slides the content left by the menu's width.
 */
package com.baoyz.swipemenulistview;

import android.view.View;
import android.widget.FrameLayout;

public class SwipeMenuLayout extends FrameLayout {

    private final View contentView;
    private final View menuView;
    private boolean open;

    public SwipeMenuLayout(View contentView, View menuView) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menuView = menuView;
        setLayoutParams(new android.widget.AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (menuView != null) {
            addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int menuWidth = menuView == null ? 0 : menuView.getMeasuredWidth();
        int offset = open ? -menuWidth : 0;
        contentView.layout(offset, 0, offset + width, contentView.getMeasuredHeight());
        if (menuView != null) {
            menuView.layout(width + offset, 0, width + offset + menuWidth, getMeasuredHeight());
        }
    }
}
