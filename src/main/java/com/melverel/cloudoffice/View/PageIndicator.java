package com.melverel.cloudoffice.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Marker type for views that follow ViewPager page changes.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
}
