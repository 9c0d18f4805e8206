package com.melverel.view.ptr.b;

import android.view.View;
import android.view.ViewGroup;

import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.PtrHandler;

/**
 * 通过指定ID的子视图以及 canScrollExtra() 判断内容是否可以向上滚动
 */
public abstract class ExtraViewIdScrollChecker implements PtrHandler {

    private int viewId;

    public ExtraViewIdScrollChecker(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrame frame, View containView, View content) {
        return isNotScrollable(frame, containView, content);
    }

    private boolean isNotScrollable(PtrFrame ptrFrame, View containView, View content) {
        return !canViewScrollUp(containView);
    }

    private boolean canViewScrollUp(View view) {
        View scrollerView = view;
        if (view instanceof ViewGroup) {
            // When the ID is not found, the container itself is checked.
            View v = view.findViewById(viewId);
            if (v != null) {//如果ID指定子View存在，那么将ID指定的子View设置为扫描对象
                scrollerView = v;
            }
        }
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // canScrollExtra is evaluated only when the view reports that it cannot scroll. A true
            // result blocks refresh even at the top.
            return view.getScrollY() > 0 || canScrollExtra();
        } else {
            return scrollerView.canScrollVertically(-1) || canScrollExtra();
        }
    }

    /**
     * Return true to block pull-to-refresh regardless of the view's scroll position.
     */
    protected abstract boolean canScrollExtra();

}
