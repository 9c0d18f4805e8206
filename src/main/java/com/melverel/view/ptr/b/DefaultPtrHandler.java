package com.melverel.view.ptr.b;

import android.os.Build;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.melverel.view.ptr.PtrFrame;

/**
 * 默认的刷新检查：内容视图不能向上滚动时允许刷新
 */
public abstract class DefaultPtrHandler implements com.melverel.view.ptr.PtrHandler {

    /**
     * 检测内容是否能向上滚动
     * API Level 14 以下没有 canScrollVertically()，改用旧的方法判断
     */
    protected static boolean canChildScrollUp(View view) {

        //FrameLayout 包裹时，检查其第一个子视图
        if (view instanceof FrameLayout) {
            // A FrameLayout that scrolls itself (such as a ScrollView) is already scrolled when its scrollY is positive.
            if (view.getScrollY() > 0) {
                return true;
            }
            // Nested FrameLayouts are unwrapped one level per call, down to each first child.
            return canChildScrollUp(((FrameLayout) view).getChildAt(0));
        }

        //当SDK版本小于14的时候采取这种方法
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return canScrollLegacy(view);
        }

        // A direction of -1 asks whether the view can still scroll toward its top.
        return view.canScrollVertically(-1);
    }


    private static boolean isNotScrollable(PtrFrame ptrFrame, View containView, View content) {
        return !canChildScrollUp(containView);
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrame ptrFrame, View containView, View content) {
        // A refresh is allowed only when the container cannot scroll up any further.
        return isNotScrollable(ptrFrame, containView, content);
    }

    private static boolean canScrollLegacy(View view) {
        if ((view instanceof AbsListView)) {
            AbsListView listView = (AbsListView) view;

            // An empty list counts as not scrolled. Otherwise the list is scrolled when the first
            // visible item is past index 0 or the first child sits above the top padding.
            return (listView.getChildCount() > 0)
                    && ((listView.getFirstVisiblePosition() > 0) || (listView
                    .getChildAt(0).getTop() < listView
                    .getPaddingTop()));
        } else {
            // Any view other than a list counts as scrolled only when its scrollY is positive.
            return view.getScrollY() > 0;
        }
    }


}
