package com.melverel.view.ptr;

import android.os.Build;
import android.view.View;
import android.widget.AbsListView;

/**
 * 默认的刷新检查：内容视图无法继续向上滚动时才允许刷新
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    /**
     * True while the content can still scroll toward its top, in which case a pull scrolls the
     * content instead of refreshing.
     */
    public static boolean canChildScrollUp(View view) {
        // canScrollVertically is unavailable below API 14, so lists are checked by first position
        // and first child's top against padding, and other views by scrollY.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0).getTop() < absListView.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        }
        else {
            return view.canScrollVertically(-1);
        }
    }

    public static boolean canDoRefresh(PtrFrame frame, View content, View header) {
        return !canChildScrollUp(content);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {
        return canDoRefresh(frame, content, header);
    }
}
