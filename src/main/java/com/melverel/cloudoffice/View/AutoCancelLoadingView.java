package com.melverel.cloudoffice.View;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.log.Logger;

/**
 * 定时器 5秒钟自动隐藏
 */

public class AutoCancelLoadingView extends LoadingImageView {

    private CountDownTimer hideTimer;
    private boolean autoHide = true;

    public AutoCancelLoadingView(Context context) {
        super(context);
        MethodBeat.i(94661);
        init();
        MethodBeat.o(94661);
    }

    public AutoCancelLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(94662);
        init();
        MethodBeat.o(94662);
    }

    public AutoCancelLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MethodBeat.i(94663);
        init();
        MethodBeat.o(94663);
    }

    /**
     * The timer is created here on first use, before start(), because hideTimer is still null at
     * this point.
     */
    private void init() {
        MethodBeat.i(94664);
        if (autoHide) {
            updateBackPaint();
            hideTimer.start();
        }
        MethodBeat.o(94664);
    }

    @Override
    public void setVisibility(int visibility) {
        MethodBeat.i(94665);
        // Showing the view again restarts the full 5-second countdown.
        if (visibility == View.VISIBLE) {
            //重新显示 重置
            if (autoHide) {
                updateBackPaint();
                if (hideTimer != null) {
                    hideTimer.cancel();
                    hideTimer.start();
                }
            }
            super.setVisibility(visibility);
        } else {
            // 自动隐藏已经隐藏了 或者手动隐藏
            if (autoHide && hideTimer != null) {
                hideTimer.cancel();
            }
            super.setVisibility(visibility);
        }
        MethodBeat.o(94665);
    }

    /**
     * 创建自动隐藏的倒计时（仅首次）
     */
    private void updateBackPaint() {
        MethodBeat.i(94666);
        if (hideTimer == null) {
            // Runs for 5000 ms with a 1000 ms tick; the ticks only log, and onFinish hides the
            // view.
            hideTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    MethodBeat.i(93933);
                    Logger.log((Object) "createCountDownTimer onTick");
                    MethodBeat.o(93933);
                }

                @Override
                public void onFinish() {
                    MethodBeat.i(93934);
                    Logger.log((Object) "createCountDownTimer onFinish");
                    AutoCancelLoadingView.this.setVisibility(GONE);
                    MethodBeat.o(93934);
                }
            };

        }
        MethodBeat.o(94666);
    }

}
