package com.melverel.calendar.library;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener whose callbacks do nothing; the title animation overrides the ones it
 * needs.
 */
public class SimpleAnimatorListener extends AnimatorListenerAdapter {
}
