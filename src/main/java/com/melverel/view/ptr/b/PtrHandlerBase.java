package com.melverel.view.ptr.b;

import android.view.View;
import android.view.ViewGroup;

import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.PtrHandler;

/**
 * 通过指定ID的子视图判断内容是否可以向上滚动
 */
public abstract class PtrHandlerBase implements PtrHandler {
    private int viewId;

    public PtrHandlerBase(int viewId) {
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
            // findViewById also checks the view itself. When nothing matches, the container is
            // used.
            View v = view.findViewById(viewId);
            if (v != null) {//如果ID指定子View存在，那么将ID指定的子View设置为扫描对象
                scrollerView = v;
            }
        }
        // Below API 14 only the container's own scrollY is checked, not the view found by ID.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return view.getScrollY() > 0;
        } else {
            // A negative direction asks about scrolling toward the top.
            return scrollerView.canScrollVertically(-1);
        }
    }


}
