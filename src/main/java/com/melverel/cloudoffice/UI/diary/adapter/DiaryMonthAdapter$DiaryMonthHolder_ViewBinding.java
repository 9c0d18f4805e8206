package com.melverel.cloudoffice.UI.diary.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the month cell's four views and releases them again through unbind().
 */
public class DiaryMonthAdapter$DiaryMonthHolder_ViewBinding implements Unbinder {
    private DiaryMonthAdapter.DiaryMonthHolder target;

    @UiThread
    public DiaryMonthAdapter$DiaryMonthHolder_ViewBinding(DiaryMonthAdapter.DiaryMonthHolder target, View source) {
        MethodBeat.i(88416);
        this.target = target;
        target.bg_layout = Utils.findRequiredViewAsType(source, R.id.bg_layout, "field 'bg_layout'", RelativeLayout.class);
        target.solar_text = Utils.findRequiredViewAsType(source, R.id.solar_text, "field 'solar_text'", TextView.class);
        target.info_text = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'info_text'", TextView.class);
        // circle_event_view is looked up as a plain View because only its background and
        // visibility are changed.
        target.circle_event_view = Utils.findRequiredView(source, R.id.circle_event_view, "field 'circle_event_view'");
        MethodBeat.o(88416);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(88417);
        DiaryMonthAdapter.DiaryMonthHolder target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(88417);
            throw exception;
        }
        this.target = null;

        target.bg_layout = null;
        target.solar_text = null;
        target.info_text = null;
        target.circle_event_view = null;

        MethodBeat.o(88417);
    }
}
