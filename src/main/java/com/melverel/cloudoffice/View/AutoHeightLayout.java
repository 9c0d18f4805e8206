package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 自动控制高度的Layout
 *
 */
public class AutoHeightLayout extends ResizeRelativeLayout implements ResizeRelativeLayout.OnResizeListener {

    protected Context context;

    //autoview的高度
    protected int lastHeight;//自定义键盘高度缓存

    protected View autoView;

    private OnResizeListener resizeListener2;

    private AutoViewListener autoViewUIListener;

    protected boolean keyboardVisible = false;

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(94542);
        this.context = context;
        // Registers itself with the parent class; outside listeners are kept separately in
        // resizeListener2.
        super.setOnResizeListener(this);
        MethodBeat.o(94542);
    }

    @Override
    public void setOnResizeListener(OnResizeListener l) {
        MethodBeat.i(94543);
        resizeListener2 = l;
        // Registers itself again so an outside listener can never replace this class's own resize
        // handling.
        super.setOnResizeListener(this);

        MethodBeat.o(94543);
    }


    public void setAutoViewUIListener(AutoViewListener listener) {
        autoViewUIListener = listener;
    }

    public void setAutoHeightLayoutView(View autoLayoutView) {
        autoView = autoLayoutView;
    }


    public boolean isAutoViewShown() {
        MethodBeat.i(94544);
        // Counts as shown only when the view is visible and has a positive layout height.
        boolean is = autoView != null && autoView.getLayoutParams() != null && autoView.getLayoutParams().height > 0 && autoView.getVisibility() == View.VISIBLE;
        MethodBeat.o(94544);
        return is;
    }

    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    protected boolean autoHideWhenKeyboardHide = true;

    public void setAutoViewHeight(int h) {
        MethodBeat.i(94545);
        // A height of 0 (as used by hideAutoView) changes the layout but keeps lastHeight.
        if (h > 0) {
            lastHeight = h;
        }
        // This also makes autoView visible, even when h is 0.
        if (autoView != null) {
            autoView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = autoView.getLayoutParams();
            params.height = h;
            autoView.setLayoutParams(params);
        }
        MethodBeat.o(94545);
    }

    public void hideAutoView() {
        MethodBeat.i(94546);
        // Posted so it runs after any height change already queued by the resize callbacks.
        // Otherwise a later resize could show the view again.
        post(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(92710);
                setAutoViewHeight(0);
                if (autoView != null) {
                    autoView.setVisibility(View.GONE);
                    if (autoViewUIListener != null) {
                        autoViewUIListener.onAutoViewHide();
                    }
                }
                MethodBeat.o(92710);
            }
        });
        MethodBeat.o(94546);
    }

    /**
     * Hides both the soft keyboard and the custom panel.
     */
    public void hideAll() {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        hideAutoView();
    }

    public void showAutoView() {
        MethodBeat.i(94547);
        // Reuses lastHeight, which is 0 if no keyboard has been seen yet.
        if (autoView != null) {
            autoView.setVisibility(View.VISIBLE);
            setAutoViewHeight(lastHeight);
            if (autoViewUIListener != null) {
                autoViewUIListener.onAutoViewShow();
            }
        }
        MethodBeat.o(94547);
    }

    public void setAutoHideWhenKeyboardHide(boolean b) {
        autoHideWhenKeyboardHide = b;
    }

    @Override
    public void onHeadFull(final int h) {
        MethodBeat.i(94548);
        //键盘弹出
        if (h > 0) {
            keyboardVisible = true;
        }
        // The flag is reset on every resize event, so turning it off only affects the next
        // keyboard-hide event.
        autoHideWhenKeyboardHide = true;
        post(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(93778);
                setAutoViewHeight(h);
                MethodBeat.o(93778);
            }
        });
        if (resizeListener2 != null) {
            resizeListener2.onHeadFull(h);
        }
        MethodBeat.o(94548);
    }

    @Override
    public void onTailFull(final int h) {
        MethodBeat.i(94549);
        keyboardVisible = false;
        // When the flag is off, the auto view keeps its height after the keyboard closes, for one
        // event only.
        if (autoHideWhenKeyboardHide) {
            post(new Runnable() {
                @Override
                public void run() {
                    MethodBeat.i(93260);
                    setAutoViewHeight(h);
                    MethodBeat.o(93260);
                }
            });
        }
        autoHideWhenKeyboardHide = true;
        if (resizeListener2 != null) {
            resizeListener2.onTailFull(h);
        }
        MethodBeat.o(94549);
    }

    @Override
    public void onNeitherFull(final int h) {
        MethodBeat.i(94550);
        autoHideWhenKeyboardHide = true;

        post(new Runnable() {
            @Override
            public void run() {
                MethodBeat.i(93429);
                setAutoViewHeight(h);
                MethodBeat.o(93429);
            }
        });

        if (resizeListener2 != null) {
            resizeListener2.onNeitherFull(h);
        }
        MethodBeat.o(94550);
    }

    public interface AutoViewListener {
        void onAutoViewShow();

        void onAutoViewHide();
    }

}
