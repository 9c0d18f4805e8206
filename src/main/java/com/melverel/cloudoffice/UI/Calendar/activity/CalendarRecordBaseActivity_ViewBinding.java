package com.melverel.cloudoffice.UI.Calendar.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds and clears the loading layout of CalendarRecordBaseActivity.
 */
public class CalendarRecordBaseActivity_ViewBinding implements Unbinder {
    private CalendarRecordBaseActivity activity;

    @UiThread
    public CalendarRecordBaseActivity_ViewBinding(CalendarRecordBaseActivity activity, View view) {
        MethodBeat.i(42690);
        this.activity = activity;
        // findViewById may return null here, which is why mLoading is declared @Nullable.
        activity.mLoading = view.findViewById(R.id.loading_layout);
        MethodBeat.o(42690);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(42691);
        CalendarRecordBaseActivity target = this.activity;
        // A second unbind() throws instead of passing silently, so a double unbind shows up at
        // once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(42691);
            throw illegalStateException;
        }
        // The activity reference is dropped before its field is cleared, so this binding holds no
        // link to the activity afterwards.
        this.activity = null;

        target.mLoading = null;
        MethodBeat.o(42691);
    }
}
