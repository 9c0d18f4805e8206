package com.melverel.cloudoffice.UI.Calendar.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Bottom action sheet with five entries. Each click is passed to the Listener together with this
 * dialog, and does nothing while no listener is set. The dialog never dismisses itself, so the
 * listener has to.
 */
public class CalendarDetailDialog extends AlertDialog {
    public interface Listener {
        void onSendEmail2(CalendarDetailDialog dialog);

        void onSendSms2(CalendarDetailDialog dialog);

        void onCopy2(CalendarDetailDialog dialog);

        void onDelete2(CalendarDetailDialog dialog);

        void onCancel2(CalendarDetailDialog dialog);
    }

    private Unbinder unbinder;

    private Listener listener;

    protected CalendarDetailDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(45645);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a7f);
        unbinder = ButterKnife.bind(this);
        // Anchored to the bottom edge and as wide as the display, e.g. 1080 px on a 1080 px wide
        // screen.
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
        windowParams.width = getContext().getResources().getDisplayMetrics().widthPixels;
        windowParams.windowAnimations = R.style.eu;
        MethodBeat.o(45645);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodBeat.i(45646);
        super.onDetachedFromWindow();
        // Bound in onCreate; unbinding a second time throws IllegalStateException.
        unbinder.unbind();
        MethodBeat.o(45646);
    }

    @OnClick(R.id.email)
    public void onSendEmail() {
        MethodBeat.i(45647);
        if (listener != null) {
            listener.onSendEmail2(this);
        }
        MethodBeat.o(45647);
    }

    @OnClick(R.id.sms)
    public void onSendSms() {
        MethodBeat.i(45648);
        if (listener != null) {
            listener.onSendSms2(this);
        }
        MethodBeat.o(45648);
    }

    @OnClick(R.id.copy)
    public void onCopy() {
        MethodBeat.i(45649);
        if (listener != null) {
            listener.onCopy2(this);
        }
        MethodBeat.o(45649);
    }

    @OnClick(R.id.delete)
    public void onDelete() {
        MethodBeat.i(45650);
        if (listener != null) {
            listener.onDelete2(this);
        }
        MethodBeat.o(45650);
    }

    @OnClick(R.id.cancel)
    public void onCancel() {
        MethodBeat.i(45651);
        if (listener != null) {
            listener.onCancel2(this);
        }
        MethodBeat.o(45651);
    }

}
