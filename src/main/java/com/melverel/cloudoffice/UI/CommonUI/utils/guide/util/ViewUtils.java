package com.melverel.cloudoffice.UI.CommonUI.utils.guide.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * View 工具类
 */

public class ViewUtils {
    /**
     * 获取相对的矩形区域
     */
    public static Rect getRelativeRect(View parent, View target) {
        // Both views are required. A null view throws IllegalArgumentException.
        if (target == null || parent == null) {
            throw new IllegalArgumentException("parent and child can not be null .");
        }
        Context context = target.getContext();
        // Decor stays null when the context is not an Activity. The walk then stops at parent, or
        // when it runs out of parents.
        View decor = null;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            decor = activity.getWindow().getDecorView();
        }

        Rect rect = new Rect();
        Rect sub = new Rect();
        // Same view: its hit rect is returned as is, in its own parent's coordinates.
        if (target == parent) {
            target.getHitRect(rect);
            return rect;
        }
        View son = target;
        // Adds up each view's left and top offset within its parent. This gives the target's
        // position relative to parent or the decor.
        while (son != decor && son != parent) {
            son.getHitRect(sub);
            if (!son.getClass().equals("NoSaveStateFrameLayout")) {
                rect.left += sub.left;
                rect.top += sub.top;
            }
            son = (View) son.getParent();
            // A direct child of a ViewPager is skipped, so the page's position inside the pager is
            // not added.
            if (son != null && son.getParent() != null && son.getParent() instanceof ViewPager) {
                son = (View) son.getParent();
            }
        }
        // Uses measured size, so before measuring the rect has zero width and height.
        rect.right = rect.left + target.getMeasuredWidth();
        rect.bottom = rect.top + target.getMeasuredHeight();
        return rect;

    }


}
