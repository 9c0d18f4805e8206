package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Adds the punch button click on top of the bindings made by the parent binding class.
 */
public class AttendPunchActivity_ViewBinding extends AbsAttendPunchActivity_ViewBinding {
    private AttendPunchActivity target;
    private View viewPbAttend;

    @UiThread
    public AttendPunchActivity_ViewBinding(final AttendPunchActivity target, View source) {
        super(target, source);
        MethodBeat.i(75183);
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.pb_attend, "method 'onClick'");
        this.viewPbAttend = view;
        // Debouncing keeps a double tap from sending two punch requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(75427);
                target.onClick(v);
                MethodBeat.o(75427);
            }
        });
        MethodBeat.o(75183);
    }

    @Override
    public void unbind() {
        MethodBeat.i(75184);
        // Only this subclass's state is cleared before the parent unbind runs; the parent then
        // throws on a second call too.
        if (this.target != null) {
            this.target = null;
            this.viewPbAttend.setOnClickListener(null);
            this.viewPbAttend = null;
            super.unbind();
            MethodBeat.o(75184);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(75184);
        throw illegalStateException;
    }
}
