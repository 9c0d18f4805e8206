/*
 * Butter Knife view binding that fills the activity's mLoading field from the loading_layout view
 * and clears it again on unbind. The one-argument constructor searches the whole window's decor
 * view.
 */
package com.melverel.cloudoffice.UI.Calendar.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

/**
 * Binds the optional loading layout of the calendar base activity.
 */
public class CalendarBaseActivity_ViewBinding implements Unbinder {
    private CalendarBaseActivity target;

    @UiThread
    public CalendarBaseActivity_ViewBinding(CalendarBaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CalendarBaseActivity_ViewBinding(CalendarBaseActivity target, View source) {
        this.target = target;
        target.mLoading = source.findViewById(R.id.loading_layout);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarBaseActivity target = this.target;
        // Since target is set to null on the first unbind, a second call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLoading = null;
    }
}
