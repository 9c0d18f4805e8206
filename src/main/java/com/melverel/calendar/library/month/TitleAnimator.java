package com.melverel.calendar.library.month;

import android.animation.Animator;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.format.TextFormatter;

/**
 * 标题动画效果
 */
class TitleAnimator {

    private final TextView titleView;

    private TextFormatter formatter;
    private final Interpolator interpolator;

    private final int throttleMillis;
    private final int animDuration;
    private final int offsetPx;

    private long lastUpdateTime = 0;
    private CalendarDay currentDay = null;

    public TitleAnimator(TextView titleView) {
        interpolator = new DecelerateInterpolator(2);

        this.titleView = titleView;
        Resources res = titleView.getResources();
        // An update arriving within 400 ms of the previous one is shown without animation.
        throttleMillis = 400;
        // Half the platform's short duration is used for each of the out and in phases, so the
        // whole transition lasts about one short duration.
        animDuration = res.getInteger(android.R.integer.config_shortAnimTime) / 2;


        // The slide distance is 20 dp, converted to pixels.
        offsetPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20,
                res.getDisplayMetrics()
        );
    }

    public void updateTitle(CalendarDay day) {
        long now = System.currentTimeMillis();
        if (day == null) {
            return;
        }

        // animateTitle stores day as currentDay. After this immediate set, the equality check
        // below therefore returns and no animation follows.
        if (TextUtils.isEmpty(titleView.getText()) || (now - lastUpdateTime < throttleMillis)) {

            // Set the text immediately without animating
            animateTitle(now, day, false);
        }

        if (day.equals(currentDay)) {
            return;
        }

        animateTitle(now, day, true);
    }

    private void animateTitle(final long now, final CalendarDay day, boolean animate) {
        // Any running animation is cancelled and the view reset first, so the phases never stack.
        titleView.animate().cancel();
        titleView.setTranslationY(0);
        titleView.setAlpha(1f);
        lastUpdateTime = now;

        // The formatter is used without a null check, so setFormatter must be called before the
        // first update.
        final CharSequence text = formatter.format(day);
        if (!animate) {
            titleView.setText(text);
        } else {
            // currentDay must be non-null here. A later day slides the old text up and brings the
            // new text in from below; an earlier day does the reverse.
            final int direction = currentDay.isBefore(day) ? 1 : -1;
            final int offset = offsetPx * direction;

            // First run animation in current direction
            titleView.animate()
                    .translationY(-offset)
                    .alpha(0f)
                    .setDuration(animDuration)
                    .setInterpolator(interpolator)
                    .setListener(new SimpleAnimatorListener() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            // A cancelled fade leaves the title visible at its rest position.
                            titleView.setTranslationY(0);
                            titleView.setAlpha(1f);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // And then animate back in the same direction
                            titleView.setText(text);
                            // The new text enters from the side opposite to where the old text
                            // left.
                            titleView.setTranslationY(offset);
                            titleView.animate()
                                    .translationY(0)
                                    .alpha(1f)
                                    .setDuration(animDuration)
                                    .setInterpolator(interpolator)
                                    .setListener(new SimpleAnimatorListener())
                                    .start();
                        }
                    }).start();
        }
        currentDay = day;
    }

    public void setFormatter(TextFormatter formatter) {
        this.formatter = formatter;
    }

    public void setCurrentDay(CalendarDay day) {
        currentDay = day;
    }
}
