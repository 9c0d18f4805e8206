package com.melverel.cloudoffice.Util;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;

/**
 * Scales the wrapped view with a spring while it is pressed and reports short taps as clicks.
 * Spring tension 80 and friction 5 are applied at creation and again each time the spring comes to
 * rest.
 */
public class ReboundableHelp implements SpringListener {
    private View view;
    private SpringSystem springSystem;
    private Spring spring;
    private int tension = 80, friction = 5;
    public ReboundableHelp$onReboundClickListener reboundClickListener;
    private long lastPressTime;

    private final long clickTimeout = 500;
    private long lastClickTime = 0;

    public void setReboundClickListener(ReboundableHelp$onReboundClickListener reboundClickListener) {
        this.reboundClickListener = reboundClickListener;
    }

    public ReboundableHelp(final View needReboundView) {
        this.view = needReboundView;
        springSystem = SpringSystem.create();
        spring = springSystem.createSpring();
        spring.addListener(this);
        spring.setSpringConfig(new SpringConfig(tension, friction));
    }

    @Override
    public void onSpringAtRest(Spring restingSpring) {
        SpringConfig springConfig = new SpringConfig(tension, friction);
        spring.setSpringConfig(springConfig);
    }

    @Override
    public void onSpringActivate(Spring activatedSpring) {

    }

    @Override
    public void onSpringEndStateChange(Spring changedSpring) {

    }

    @Override
    public void onSpringUpdate(Spring updatedSpring) {
        // Maps spring value to scale: 0 gives 1.0 and 0.2 gives 1 - 0.16 = 0.84, so a press
        // shrinks the view to 84%.
        float val = 1 - (float) updatedSpring.getCurrentValue() * 0.8f;
        view.setScaleX(val);
        view.setScaleY(val);
    }

    public boolean handleTouchEvent(MotionEvent event) {
        boolean isReboundClickEvent = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Press target is 0.2, which the scale formula turns into 0.84.
                spring.setEndValue(0.2f);
                lastPressTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                spring.setEndValue(0.0);
                // at most one click per second, and only for a short press
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                    // The window restarts on every release that passes the one-second gate, even
                    // when no click is fired.
                    lastClickTime = SystemClock.elapsedRealtime();
                    if (reboundClickListener != null && System.currentTimeMillis() - lastPressTime < 500) {
                        reboundClickListener.onClick(view);
                    }
                }
                break;
            // Falls through into default on purpose, so a cancel springs back and still returns
            // false.
            case MotionEvent.ACTION_CANCEL:
                spring.setEndValue(0.0);
                // a cancelled touch is reported as not handled
            default:
                isReboundClickEvent = false;
                break;
        }
        return isReboundClickEvent;
    }
}
