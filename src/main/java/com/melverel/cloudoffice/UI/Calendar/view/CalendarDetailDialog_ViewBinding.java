package com.melverel.cloudoffice.UI.Calendar.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Wires the five action views of CalendarDetailDialog to its click methods and keeps the views so
 * unbind can detach the listeners again.
 */
public class CalendarDetailDialog_ViewBinding implements Unbinder {
    private CalendarDetailDialog target;

    private View emailView;
    private View smsView;
    private View copyView;
    private View deleteView;
    private View cancelView;

    @UiThread
    public CalendarDetailDialog_ViewBinding(final CalendarDetailDialog target, View source) {
        MethodBeat.i(45702);
        this.target = target;

        View view;
        // Throws if the layout lacks this id, so all five ids must exist in the dialog layout.
        view = Utils.findRequiredView(source, R.id.email, "method 'onSendEmail'");
        emailView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a double tap does not fire an action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(45720);
                target.onSendEmail();
                MethodBeat.o(45720);
            }
        });
        view = Utils.findRequiredView(source, R.id.sms, "method 'onSendSms'");
        smsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(45704);
                target.onSendSms();
                MethodBeat.o(45704);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy, "method 'onCopy'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(45719);
                target.onCopy();
                MethodBeat.o(45719);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete, "method 'onDelete'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(45695);
                target.onDelete();
                MethodBeat.o(45695);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(45705);
                target.onCancel();
                MethodBeat.o(45705);
            }
        });
        MethodBeat.o(45702);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(45703);
        // The target is cleared first, so a second unbind fails here and never reaches the views
        // that were already set to null.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(45703);
            throw localIllegalStateException;
        }
        target = null;

        // Removing the listeners stops the views from holding on to the dialog after unbinding.
        emailView.setOnClickListener(null);
        emailView = null;
        smsView.setOnClickListener(null);
        smsView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        MethodBeat.o(45703);
    }
}
