/*
 * Wires up DateTimePickerActivity's calendar view, time text and time mask. Clicks on the mask and
 * on the time-selection row go to the activity's onClick through debouncing listeners, and unbind
 * undoes all of it.
 */
package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import android.view.View;
import android.widget.TextView;
import com.melverel.cloudoffice.View.materialcalendarview.MaterialCalendarView;

/**
 * Binds the views and click handlers that DateTimePickerActivity declares with @BindView and @OnClick.
 */
public class DateTimePickerActivity_ViewBinding implements Unbinder {
    private DateTimePickerActivity target;
    /**
     * The clicked views are kept so that unbind can remove their listeners after the target is
     * released.
     */
    private View view0;
    private View view1;

    @UiThread
    public DateTimePickerActivity_ViewBinding(DateTimePickerActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has the wrong type, using the given
        // field description in the message.
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", MaterialCalendarView.class);
        target.mDateTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mDateTimeTv'", TextView.class);
        target.mTimeMaskView = Utils.findRequiredView(source, R.id.mask_time_picker, "field 'mTimeMaskView'");
        View view;
        // The mask view is looked up again for its click handler; it is both a bound field and a
        // click source.
        view = Utils.findRequiredView(source, R.id.mask_time_picker, "method 'onClick'");
        view0 = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_time_selection, "method 'onClick'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DateTimePickerActivity target = this.target;
        // A second unbind throws instead of clearing again; target is nulled first, so this check
        // catches the repeat.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mCalendarView = null;
        target.mDateTimeTv = null;
        target.mTimeMaskView = null;
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
    }
}
