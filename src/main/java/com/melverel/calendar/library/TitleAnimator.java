package com.melverel.calendar.library;

import android.animation.Animator;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.format.TextFormatter;

/**
 * Slides and fades the title text when the shown date changes.
 */
class TitleAnimator {

    /**
     * Cross-fades the month title: the old text slides out, the new text slides in from the
     * opposite side.
     */
    private final TextView titleView;
    private final Interpolator interpolator;
    private final int updateIntervalMillis;
    private final int animationDuration;
    private final int slideDistance;

    private TextFormatter titleFormatter;

    private long lastAnimationTime = 0;
    private CalendarDay currentDate = null;

    public TitleAnimator(TextView title) {
        MethodBeat.i(31036);
        this.interpolator = new DecelerateInterpolator(2);
        this.titleView = title;

        Resources resources = title.getResources();
        // Title updates closer together than this are applied without animation.
        updateIntervalMillis = 400;
        // Each of the two half animations takes half the system short animation time.
        animationDuration = resources.getInteger(android.R.integer.config_shortAnimTime) / 2;
        slideDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, resources.getDisplayMetrics());
        MethodBeat.o(31036);
    }

    public void updateTitle(CalendarDay currentDate) {
        MethodBeat.i(31037);
        final long currentMillis = System.currentTimeMillis();
        final long millisElapsed = currentMillis - lastAnimationTime;
        if (currentDate == null) {
            MethodBeat.o(31037);
            return;
        }
        // An empty title or a rapid update sets the text at once. Execution still continues, so a
        // changed date also animates after that.
        if (TextUtils.isEmpty(titleView.getText()) || millisElapsed < updateIntervalMillis) {
            animateTitle(currentMillis, currentDate, false);
        }
        if (currentDate.equals(this.currentDate)) {
            MethodBeat.o(31037);
            return;
        }
        animateTitle(currentMillis, currentDate, true);
        MethodBeat.o(31037);
    }

    private void animateTitle(long currentMillis, CalendarDay currentDate, boolean animate) {
        MethodBeat.i(31038);
        titleView.animate().cancel();
        titleView.setTranslationY(0);
        titleView.setAlpha(1);

        lastAnimationTime = currentMillis;

        // titleFormatter must be set before the first update, or this throws NullPointerException.
        final CharSequence title = titleFormatter.format(currentDate);

        if (!animate) {
            titleView.setText(title);
        } else {
            // Moving to a later date slides the old title up and brings the new one in from below;
            // an earlier date does the reverse. this.currentDate must be non-null here.
            boolean forward = this.currentDate.isBefore(currentDate);
            final int offset = slideDistance * (forward ? 1 : -1);

            titleView.animate()
                    .translationY(-1 * offset)
                    .alpha(0)
                    .setDuration(animationDuration)
                    .setInterpolator(interpolator)
                    .setListener(new SimpleAnimatorListener() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            MethodBeat.i(31034);
                            titleView.setTranslationY(0);
                            titleView.setAlpha(1);
                            MethodBeat.o(31034);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            MethodBeat.i(31035);
                            // Text is swapped only after the fade-out ends, and the view is moved
                            // to the opposite side for the slide in.
                            titleView.setText(title);
                            titleView.setTranslationY(offset);

                            titleView.animate()
                                    .translationY(0)
                                    .alpha(1)
                                    .setDuration(animationDuration)
                                    .setInterpolator(interpolator)
                                    .setListener(new SimpleAnimatorListener())
                                    .start();
                            MethodBeat.o(31035);
                        }
                    })
                    .start();
        }

        // Recorded even when not animating, so the next update compares against the date shown.
        this.currentDate = currentDate;
        MethodBeat.o(31038);
    }

    public void setTitleFormatter(TextFormatter titleFormatter) {
        this.titleFormatter = titleFormatter;
    }

    public void setCurrentDate(CalendarDay calendarDay) {
        currentDate = calendarDay;
    }
}
