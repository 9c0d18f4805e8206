package com.melverel.cloudoffice.View;

import android.os.Build;
import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.PtrHandler;

/**
 * 用于判断内容控件是否处于顶部，处于顶部时才可下拉刷新
 *
 */

public abstract class OnRefreshHandler implements PtrHandler {
    /**
     * Returns true when the content is scrolled away from its top, which blocks pull-to-refresh.
     * Below API 14 it checks the first visible position or whether the first child sits above the
     * top padding.
     */
    public static boolean canScrollUp(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        } else {
            // For this wrapper, a list or RecyclerView first child decides. Any other child falls
            // through to checking the wrapper itself.
            if(view instanceof AutoScrollBackLayout) {
                if(((AutoScrollBackLayout)view).getChildAt(0) instanceof AbsListView) {
                    return ((AbsListView) ((AutoScrollBackLayout)view).getChildAt(0)).canScrollVertically(-1);
                }else if(((AutoScrollBackLayout)view).getChildAt(0) instanceof RecyclerView) {
                    return ((RecyclerView) ((AutoScrollBackLayout)view).getChildAt(0)).canScrollVertically(-1);
                }
            }
            return view.canScrollVertically(-1);
        }
    }

    /**
     * At top means the content cannot scroll further up.
     */
    public static boolean isAtTop(PtrFrame frame, View content, View header) {
        return !canScrollUp(content);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrame frame, View content, View header) {

        return isAtTop(frame, content, header);
    }
}
