package com.melverel.calendar.library.month_dialog;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener whose callbacks do nothing; the title animation overrides the ones it
 * needs.
 */
public class TitleAnimatorListener extends AnimatorListenerAdapter {
}
