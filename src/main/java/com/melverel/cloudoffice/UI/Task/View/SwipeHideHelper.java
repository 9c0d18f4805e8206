package com.melverel.cloudoffice.UI.Task.View;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * Shows the target view after a two-finger swipe to the left and hides it again after 5 seconds.
 */
public class SwipeHideHelper {

    View targetView;
    boolean swiped = false;
    float startX = -1;

    public SwipeHideHelper(@NonNull View target) {
        this.targetView = target;
    }

    public boolean handleTouch(MotionEvent event) {
        MethodBeat.i(83617);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP: {
                if (swiped) {
                    if (targetView.getVisibility() != View.VISIBLE) {
                        targetView.setVisibility(View.VISIBLE);
                        // Reshown only when not already visible, so each swipe queues at most one
                        // delayed hide.
                        targetView.postDelayed(() -> hide(), 5000);
                    }
                    swiped = false;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                startX = event.getX(0);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (event.getPointerCount() >= 2) {
                    // A startX of 0 or less means no start was recorded yet, so the first
                    // two-finger move sets it.
                    if (startX <= 0) {
                        startX = event.getX(0);
                    }

                    // The first pointer must move left by more than 12 dp to count as a swipe.
                    if (startX - event.getX(0) > DisplayUtil.dpToPx(targetView.getContext(), 12.0F)) {
                        swiped = true;
                    }
                }
                break;
            }
            default:
                break;
        }

        // True while a swipe is in progress, so the caller can consume the event.
        boolean result = swiped;
        MethodBeat.o(83617);
        return result;
    }

    private void hide() {
        MethodBeat.i(83618);
        if (targetView == null) {
            MethodBeat.o(83618);
            return;
        }
        // Skips hiding when the activity is finishing, since the delayed hide may run after the
        // screen is closed.
        if (targetView.getContext() instanceof Activity) {
            if (((Activity) targetView.getContext()).isFinishing()) {
                MethodBeat.o(83618);
                return;
            }
        }

        targetView.setVisibility(View.GONE);
        MethodBeat.o(83618);
    }
}
