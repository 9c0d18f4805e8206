package com.melverel.calendar.library.month_dialog;

import android.animation.Animator;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.format.TextFormatter;

/**
 * Handles animation and updating of title view for {@link DialogMaterialCalendarView}
 */
class TitleAnimator {

    @NonNull
    private final TextView titleView;
    private final int halfDuration;
    private final int slideDistance;
    private final int updateIntervalMillis;
    private final Interpolator interpolator = new DecelerateInterpolator(2);
    private long lastUpdateTime = 0;

    private CalendarDay currentDay = null;
    private TextFormatter formatter;

    public TitleAnimator(@NonNull TextView textView) {
        this.titleView = textView;
        final Resources res = textView.getResources();
        this.updateIntervalMillis = 400;
        // The fade-out and the fade-in each take half the platform short animation time.
        this.halfDuration = res.getInteger(android.R.integer.config_shortAnimTime) / 2;
        this.slideDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, res.getDisplayMetrics());
    }

    public void updateTitle(CalendarDay date) {
        final long currentTime = System.currentTimeMillis();
        if (date == null) return;
        // An empty title, or an update within 400 ms of the previous one, sets the text without
        // animation. That call also stores currentDay, so the check below then returns.
        if (TextUtils.isEmpty(titleView.getText()) || currentTime - lastUpdateTime < updateIntervalMillis) {
            animateTitle(currentTime, date, false);
        }
        if (date.equals(currentDay)) return;
        animateTitle(currentTime, date, true);
    }

    private void animateTitle(long currentTime, CalendarDay date, boolean animate) {

        // Stops any running animation and restores the view, so a new title never starts from a
        // half-faded position.
        titleView.animate().cancel();
        titleView.setTranslationY(0);
        titleView.setAlpha(1);

        lastUpdateTime = currentTime;

        // setTitleFormatter must have been called before the first update.
        final CharSequence title = formatter.format(date);

        if (!animate) {
            titleView.setText(title);
        } else {

            // A later date slides the old title up and brings the new one in from below; an
            // earlier date does the reverse. For example, going forward moves the old title out to
            // -20dp and brings the new one in from +20dp.
            final int direction = currentDay.isBefore(date) ? 1 : -1;
            final int offset = slideDistance * direction;

            titleView.animate()
                    .translationY(offset * -1)
                    .alpha(0)
                    .setDuration(halfDuration)
                    .setInterpolator(interpolator)
                    .setListener(new TitleAnimatorListener() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            titleView.setTranslationY(0);
                            titleView.setAlpha(1);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // The text is swapped at the midpoint, while the view is transparent.
                            titleView.setText(title);
                            titleView.setTranslationY(offset);
                            titleView.animate()
                                    .translationY(0)
                                    .alpha(1)
                                    .setDuration(halfDuration)
                                    .setInterpolator(interpolator)
                                    .setListener(new TitleAnimatorListener())
                                    .start();
                        }
                    })
                    .start();

        }

        // Stored at once, not when the animation ends, so the next call compares against the new
        // date.
        currentDay = date;

    }

    public void setTitleFormatter(TextFormatter formatter) {
        this.formatter = formatter;
    }

    public void setCurrentDay(CalendarDay day) {
        this.currentDay = day;
    }
}
