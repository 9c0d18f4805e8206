package com.melverel.cloudoffice.Util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 输入法显示监听器
 */
public class KeyboardVisibilityHelper {

    /**
     * 输入法显示变化监听器
     */
    public interface VisibilityListener {
        /**
         * 输入法显示变化
         *
         * @param visible 是否显示
         */
        void onVisibilityChanged(boolean visible);
    }

    /**
     * 观察输入法是否显示，观察结果变化时onVisibilityChanged会被调用
     *
     * @param activity 顶层activity
     * @param listener 观察结果变化监听
     */
    public static void observeVisibility(@NonNull Activity activity, @NonNull final VisibilityListener listener) {
        MethodBeat.i(89330);
        observeVisibilityOpt(activity, false, listener);
        MethodBeat.o(89330);
    }

    /**
     * 观察输入法是否显示，可配置观察结果不变时是否通知监听器
     *
     * @param activity  顶层activity
     * @param notifyAll 是否每次都通知，false表示和观察上次的结果无变化不通知
     * @param listener  观察结果变化监听
     */
    public static void observeVisibilityOpt(@NonNull Activity activity, final boolean notifyAll, @NonNull final VisibilityListener listener) {
        MethodBeat.i(89331);
        final View contentView = getContentView(activity);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visibleRect;
            private final int threshold;
            private boolean wasOpen;

            {
                MethodBeat.i(89617);
                visibleRect = new Rect();
                threshold = Math.round(DisplayUtil.dpToPx(activity, 100.0F));
                wasOpen = false;
                MethodBeat.o(89617);
            }

            @Override
            public void onGlobalLayout() {
                MethodBeat.i(89618);
                // 获取当前根视图在屏幕上显示的大小
                contentView.getWindowVisibleDisplayFrame(visibleRect);

                // This is the height of the root view minus the visible window frame. When a
                // keyboard covers the window, the difference grows past the threshold.
                int heightDiff = contentView.getRootView().getHeight() - visibleRect.height();

                // 输入法是否打开
                boolean isOpen = heightDiff > threshold;
                // When notifyAll is false, only changes are reported. Since wasOpen starts false,
                // the first call happens only once the keyboard opens.
                if (!notifyAll && isOpen == wasOpen) {
                    MethodBeat.o(89618);
                    return;
                }
                wasOpen = isOpen;
                listener.onVisibilityChanged(isOpen);
                MethodBeat.o(89618);
            }
        });
        MethodBeat.o(89331);
    }

    /**
     * 判断输入法是否显示
     *
     * @param activity 顶层activity
     * @return 是否显示
     */
    public static boolean isKeyboardVisible(Activity activity) {
        MethodBeat.i(89332);
        Rect r = new Rect();
        final View contentView = getContentView(activity);
        int threshold = Math.round(DisplayUtil.dpToPx(activity, 100.0F));
        // 获取当前根视图在屏幕上显示的大小
        contentView.getWindowVisibleDisplayFrame(r);

        int heightDiff = contentView.getRootView().getHeight() - r.height();

        boolean result = heightDiff > threshold;
        MethodBeat.o(89332);
        return result;
    }

    /**
     * @param activity 顶层activity
     * @return activity顶层的ContentView
     */
    private static View getContentView(Activity activity) {
        MethodBeat.i(89333);
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        MethodBeat.o(89333);
        return view;
    }
}
