package com.melverel.cloudoffice.UI.File.view;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Gives a spring-driven press-shrink effect to target and reports a click on a quick release.
 */
public class PressScaleTouchHandler implements SpringListener {

    private int springTension = 80;
    private int springFriction = 5;
    private SpringSystem springSystem;
    private Spring spring;
    private View target;
    private long pressTime;
    /**
     * A release within 500 ms of the press counts as a click.
     */
    private final long clickTimeout = 500;
    private long lastClickTime = 0;

    public ClickListener listener;

    public interface ClickListener {
        void onClick(View view);
    }

    public PressScaleTouchHandler(View target) {
        MethodBeat.i(50466);
        this.target = target;
        springSystem = SpringSystem.create();
        spring = springSystem.createSpring();
        spring.addListener(this);
        MethodBeat.o(50466);
    }

    public void setClickListener(ClickListener clickListener)
    {
        this.listener = clickListener;
    }

    // Shrinks the view as the spring value grows
    @Override
    public void onSpringUpdate(Spring spring) {
        MethodBeat.i(50467);
        float mappedValue = (float) spring.getCurrentValue();
        // Spring value 0 gives scale 1. The press end value 0.2 gives 1 - 0.16 = 0.84.
        float scale = 1f - (mappedValue * 0.8f);
        target.setScaleX(scale);
        target.setScaleY(scale);
        MethodBeat.o(50467);
    }

    @Override
    public void onSpringActivate(Spring spring) {

    }

    @Override
    public void onSpringEndStateChange(Spring spring) {

    }

    @Override
    public void onSpringAtRest(Spring spring) {
        MethodBeat.i(50468);
        // Tension 80 and friction 5 are applied to the spring config on this callback.
        SpringConfig config = new SpringConfig(springTension, springFriction);
        this.spring.setSpringConfig(config);
        MethodBeat.o(50468);
    }

    public boolean onTouch(MotionEvent event) {

        MethodBeat.i(50469);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                spring.setEndValue(0.2f);
                // Wall-clock time, while the throttle below uses elapsedRealtime. Only the two
                // differences are compared, never the clocks with each other.
                pressTime = System.currentTimeMillis();
                MethodBeat.o(50469);
                return true;
            case MotionEvent.ACTION_UP:
                spring.setEndValue(0);

                // A release within 1 s of the last counted release is swallowed. lastClickTime is
                // updated even when no click fires, so a slow press also starts a new 1 s window.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    MethodBeat.o(50469);
                    return true;
                }

                lastClickTime = SystemClock.elapsedRealtime();

                if (null != listener){
                    if (System.currentTimeMillis() - pressTime < clickTimeout)
                        listener.onClick(target);
                }

                MethodBeat.o(50469);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel only restores the scale, never clicks, and returns false.
                spring.setEndValue(0);
                break;
        }

        MethodBeat.o(50469);
        return false;
    }
}
