package com.melverel.cloudoffice.View.datepicker;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Scrolls in one of two modes: 0 moves a fixed delta over a fixed duration through an
 * interpolator, 1 flings with a spline slowdown clamped to min/max. Callers poll
 * computeScrollOffset once per frame.
 */
public class FlingScroller {
    private int mode;

    private int startX;
    private int startY;

    private int currX;
    private int currY;
    private int finalX;
    private int finalY;
    private int minX;
    private int maxX;
    private int minY;
    private int maxY;
    private int duration;

    private float durationReciprocal;
    private float deltaX;
    private float deltaY;
    private float deceleration;
    private final float ppi;
    private float currVelocity;
    private boolean finished;

    /**
     * About 2.73 (ln 0.75 / ln 0.9). fling uses it as an exponent for both duration and distance.
     */
    private static float DECELERATION_RATE = (float) (Math.log(0.75) / Math.log(0.9));
    private static float INFLEXION = 800.0f;

    private static float END_TENSION;
    private static final int NB_SAMPLES = 100;
    /**
     * Has NB_SAMPLES + 1 slots, so the index + 1 lookup in computeScrollOffset stays in range when
     * index is 99.
     */
    private static final float[] SPLINE_POSITION = new float[NB_SAMPLES + 1];
    private static float ALPHA = 8.0f; // 阿尔法
    private static float START_TENSION;
    private static float viscousScale;
    private Interpolator interpolator;
    private long startTime;
    private boolean flywheel;


    static {
        MethodBeat.i(93490);
        START_TENSION = 0.4f;
        END_TENSION = 1.0f - START_TENSION;
        // x_min is kept across samples because each alpha is larger than the one before, so the
        // next match can only lie further right.
        float x_min = 0.0f;
        for (int i = 0; i <= NB_SAMPLES; i++) {
            final float alpha = (float) i / NB_SAMPLES;

            float x_max = 1.0f;
            float x, tx, coef;
            // bisection search for the spline parameter matching this sample
            while (true) {
                x = x_min + (x_max - x_min) / 2.0f;
                coef = 3.0f * x * (1.0f - x);
                tx = coef * ((1.0f - x) * START_TENSION + x * END_TENSION) + x * x * x;
                if (Math.abs(tx - alpha) < 1E-5) break;
                if (tx > alpha) x_max = x;
                else x_min = x;
            }
            // Stores the distance curve (coef + x^3) at the parameter whose time curve hit alpha.
            SPLINE_POSITION[i] = coef + x * x * x;
        }
        // Pins the last sample to exactly 1 so a fling ends on its computed final position.
        SPLINE_POSITION[NB_SAMPLES] = 1.0f;
        ALPHA = 8.0f;
        viscousScale = 1.0f;
        // Set to 1 first because viscousFluid multiplies by it; the result then scales
        // viscousFluid(1) to exactly 1.
        viscousScale = 1.0f / viscousFluid(1.0f);
        MethodBeat.o(93490);
    }

    /**
     * Maps a time fraction 0..1 to a position fraction. Both branches give e^-1 at scaled x = 1 (1
     * - (1 - e^-1)), so the curve has no jump there.
     */
    static float viscousFluid(float x) {
        MethodBeat.i(93488);
        x *= ALPHA;

        if (x < 1.0f) {
            x -= (1.0f - (float) Math.exp(-x));
        } else {
            float start = 0.36787945f;
            x = 1.0f - (float) Math.exp(1.0f - x);
            x = start + x * 0.63212055f;
        }
        x *= viscousScale;
        MethodBeat.o(93488);
        return x;
    }

    public FlingScroller(Context context, Interpolator interpolator) {
        this(context, interpolator, true);
    }

    public FlingScroller(Context context, Interpolator interpolator, boolean flywheel) {
        MethodBeat.i(93483);
        this.finished = true;
        this.interpolator = interpolator;
        // Pixels per inch from the density factor, with 160 as the 1.0 baseline.
        ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        deceleration = computeDeceleration(ViewConfiguration.getScrollFriction());
        this.flywheel = flywheel;
        MethodBeat.o(93483);
    }

    private float computeDeceleration(float friction) {
        return ppi * 386.0878f * friction;
    }

    public final boolean isFinished() {
        return finished;
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public final int getCurrY() {
        return currY;
    }

    public float getCurrVelocity() {
        MethodBeat.i(93484);
        float velocity = currVelocity - deceleration * timePassed() / 2000.0f;
        MethodBeat.o(93484);
        return velocity;
    }

    public final int getStartY() {
        return startY;
    }

    public final int getFinalY() {
        return finalY;
    }

    public int timePassed() {
        MethodBeat.i(93489);
        int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);
        MethodBeat.o(93489);
        return timePassed;
    }

    //平滑移动
    public boolean computeScrollOffset() {
        MethodBeat.i(93485);
        if (finished) {
            MethodBeat.o(93485);
            return false;
        }

        int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);

        if (timePassed < duration) {
            switch (mode) {
                case 0:

                    // A null interpolator falls back to viscousFluid.
                    float sc = interpolator == null ? viscousFluid(timePassed * durationReciprocal) : interpolator.getInterpolation(timePassed * durationReciprocal);


                    currX = startX + Math.round(sc * deltaX);
                    currY = startY + Math.round(sc * deltaY);
                    break;
                case 1:

                    float timePassedRatio = timePassed / (float) duration;
                    // timePassed < duration keeps the ratio below 1, so index is at most 99.
                    final int index = (int) (NB_SAMPLES * timePassedRatio);

                    final float tStart = (float) index / NB_SAMPLES;
                    final float tEnd = (float) (index + 1) / NB_SAMPLES;
                    final float dStart = SPLINE_POSITION[index];
                    final float dEnd = SPLINE_POSITION[index + 1];
                    // Linear blend between neighbouring samples. Example: ratio 0.255 gives index
                    // 25, halfway from SPLINE_POSITION[25] to [26].
                    float distanceCoef = dStart + (timePassedRatio - tStart) / (tEnd - tStart) * (dEnd - dStart);

                    currX = startX + Math.round(distanceCoef * (finalX - startX));
                    currX = Math.min(currX, maxX);
                    currX = Math.max(currX, minX);

                    currY = startY + Math.round(distanceCoef * (finalY - startY));
                    currY = Math.min(currY, maxY);
                    currY = Math.max(currY, minY);

                    // Clamping can pin both coordinates on their final values early; the fling
                    // then ends before its duration.
                    if (currX == finalX && currY == finalY) {
                        finished = true;
                    }

                    break;
            }
        } else {
            // Past the duration, snaps to the exact final position.
            currX = finalX;
            currY = finalY;
            finished = true;
        }
        MethodBeat.o(93485);
        return true;
    }

    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        MethodBeat.i(93486);
        mode = 0;
        finished = false;
        this.duration = duration;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        finalX = startX + dx;
        finalY = startY + dy;
        deltaX = dx;
        deltaY = dy;
        // With duration 0 this is infinite, but computeScrollOffset then takes the finishing
        // branch, because timePassed is never below 0.
        durationReciprocal = 1.0f / (float) this.duration;

        MethodBeat.o(93486);
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
                      int minY, int maxY) {
        MethodBeat.i(93487);
        // With flywheel on, a new fling during a running one adds the current velocity when both
        // axis signs match, so repeated flings speed up.
        if (flywheel && !finished) {
            float oldVel = getCurrVelocity();
            float dx = (finalX - this.startX);
            float dy = (finalY - this.startY);
            float hyp = (float) Math.sqrt(dx * dx + dy * dy);
            float ndx = dx / hyp;
            float ndy = dy / hyp;
            float oldVelocityX = ndx * oldVel;
            float oldVelocityY = ndy * oldVel;

            if (Math.signum(velocityX) == Math.signum(oldVelocityX) &&
                    Math.signum(velocityY) == Math.signum(oldVelocityY)) {
                velocityX += oldVelocityX;
                velocityY += oldVelocityY;
            }
        }

        mode = 1;
        finished = false;
        float velocity = (float) Math.sqrt(velocityX * velocityX + velocityY * velocityY);
        currVelocity = velocity;

        // Example: velocity 2000 makes 0.4 * 2000 / 800 = 1, so l = 0, duration = 1000 ms and
        // distance = 800 px. Velocity 0 gives l = -infinity, so both come out 0.
        final double l = Math.log(START_TENSION * velocity / INFLEXION);
        duration = (int) (1000.0 * Math.exp(l / (DECELERATION_RATE - 1.0)));
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;

        // Zero velocity uses 1 to avoid 0/0. The distance is 0 then anyway.
        float coeffX = velocity == 0 ? 1.0f : velocityX / velocity;
        float coeffY = velocity == 0 ? 1.0f : velocityY / velocity;

        // The int cast truncates the distance to whole pixels.
        float totalDistance = (int) (INFLEXION
                * Math.exp(DECELERATION_RATE / (DECELERATION_RATE - 1.0) * l));
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;

        // The target is clamped into [min, max] on each axis, matching the clamp applied to every
        // frame.
        finalX = startX + Math.round(totalDistance * coeffX);

        finalX = Math.min(finalX, this.maxX);
        finalX = Math.max(finalX, this.minX);

        finalY = startY + Math.round(totalDistance * coeffY);
        finalY = Math.min(finalY, this.maxY);
        finalY = Math.max(finalY, this.minY);
        MethodBeat.o(93487);

    }
}
