/*
 * Stand-in for part of a mobile one-tap login SDK (com.obnolio.loginmobileauth), which no registry serves;
 * the tree holds only its sign-in activity. There is no operator service here:
 * the spinning dot shown on the sign-in button while a request runs.
 */
package com.obnolio.loginmobileauth.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class LoadingView extends ImageView {

    public LoadingView(Context context) {
        super(context);
    }

    public void startLoading() {
        setVisibility(View.VISIBLE);
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        startAnimation(rotate);
    }

    public void stopLoading() {
        clearAnimation();
        setVisibility(View.GONE);
    }
}
