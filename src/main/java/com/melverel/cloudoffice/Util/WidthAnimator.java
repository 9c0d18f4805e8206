package com.melverel.cloudoffice.Util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 宽度动画工具类
 */
public class WidthAnimator {
    public interface WidthAnimationListener {
        void onStart(Animator animation);

        void onEnd(Animator animation);
    }

    /**
     * Grows from 0 to a positive width, or for width 0 or less animates from 180 dp down to it.
     * The returned animator is not started.
     */
    public static Animator animateWidth(final View view, final int width, final WidthAnimationListener listener) {
        MethodBeat.i(89088);
        final ViewGroup.LayoutParams llp = view.getLayoutParams();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0 < width ? 0 : DisplayUtil.dp2px(view.getContext(), 180.0F), width);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                MethodBeat.i(90512);
                if (listener != null) {
                    listener.onStart(animation);
                }
                MethodBeat.o(90512);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                MethodBeat.i(90513);
                // Writes the final width once more at the end so the layout ends exactly on the
                // target even if the last frame was skipped.
                llp.width = width;
                view.setLayoutParams(llp);
                if (listener != null) {
                    listener.onEnd(animation);
                }
                MethodBeat.o(90513);
            }


            // A cancelled animation leaves the view at whatever width the last frame set, and
            // onEnd listeners are not told here.
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                MethodBeat.i(89790);
                // Reuses the same LayoutParams object and reassigns it so the view re-runs layout
                // on every frame.
                llp.width = (int) animation.getAnimatedValue();
                view.setLayoutParams(llp);
                MethodBeat.o(89790);
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        MethodBeat.o(89088);
        return valueAnimator;
    }
}
