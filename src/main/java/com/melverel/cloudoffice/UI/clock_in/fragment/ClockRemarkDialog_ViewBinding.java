package com.melverel.cloudoffice.UI.clock_in.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the views and click handlers of ClockRemarkDialog. unbind clears them again, and may be
 * called only once.
 */
public class ClockRemarkDialog_ViewBinding implements Unbinder {
    private ClockRemarkDialog target;

    private View clockRemarkCaremaView;
    private View cancelView;
    private View sureView;
    private View remarkDeleteView;
    private View clockRemarkPhotoView;

    @UiThread
    public ClockRemarkDialog_ViewBinding(final ClockRemarkDialog target, View source) {
        MethodBeat.i(84552);
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the layout lacks the id or it has the wrong type. The
        // description string names the field in that error.
        target.clockTime = Utils.findRequiredViewAsType(source, R.id.clock_time, "field 'clockTime'", TextView.class);
        target.clockAddress = Utils.findRequiredViewAsType(source, R.id.clock_address, "field 'clockAddress'", TextView.class);
        target.clockRemarkContent = Utils.findRequiredViewAsType(source, R.id.clock_remark_content, "field 'clockRemarkContent'", EditText.class);
        target.clockRemarkNumber = Utils.findRequiredViewAsType(source, R.id.clock_remark_number, "field 'clockRemarkNumber'", TextView.class);
        // Views with click handlers are also kept in fields, so unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.clock_remark_carema, "field 'clockRemarkCarema' and method 'clockCarema'");
        target.clockRemarkCarema = Utils.castView(view, R.id.clock_remark_carema, "field 'clockRemarkCarema'", ImageView.class);
        clockRemarkCaremaView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap on sure cannot run save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(84580);
                target.clockCarema();
                MethodBeat.o(84580);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(84555);
                target.cancel();
                MethodBeat.o(84555);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'save'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(84602);
                target.save();
                MethodBeat.o(84602);
            }
        });
        target.remarkTitle = Utils.findRequiredViewAsType(source, R.id.remark_title, "field 'remarkTitle'", TextView.class);
        target.clockAddressMmessage = Utils.findRequiredViewAsType(source, R.id.clock_address_message, "field 'clockAddressMmessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.remark_delete, "field 'remarkDelete' and method 'remarkDelete'");
        target.remarkDelete = Utils.castView(view, R.id.remark_delete, "field 'remarkDelete'", ImageView.class);
        remarkDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(84563);
                target.remarkDelete();
                MethodBeat.o(84563);
            }
        });
        target.caremaLayout = Utils.findRequiredViewAsType(source, R.id.carema_layout, "field 'caremaLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.clock_remark_photo, "field 'clockRemarkPhoto' and method 'clockPhoto'");
        target.clockRemarkPhoto = Utils.castView(view, R.id.clock_remark_photo, "field 'clockRemarkPhoto'", ImageView.class);
        clockRemarkPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(84621);
                target.clockPhoto();
                MethodBeat.o(84621);
            }
        });
        target.caremaDeleteLayout = Utils.findRequiredViewAsType(source, R.id.carema_delete_layout, "field 'caremaDeleteLayout'", RelativeLayout.class);
        MethodBeat.o(84552);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(84553);
        ClockRemarkDialog target = this.target;
        // A second unbind throws, because the bindings have already been cleared.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(84553);
            throw localIllegalStateException;
        }
        this.target = null;

        // The dialog's view fields are set to null, so using any of them after unbind throws
        // NullPointerException.
        target.clockTime = null;
        target.clockAddress = null;
        target.clockRemarkContent = null;
        target.clockRemarkNumber = null;
        target.clockRemarkCarema = null;
        target.cancel = null;
        target.sure = null;
        target.remarkTitle = null;
        target.clockAddressMmessage = null;
        target.remarkDelete = null;
        target.caremaLayout = null;
        target.clockRemarkPhoto = null;
        target.caremaDeleteLayout = null;

        // The listeners are removed so the views no longer hold the dialog through the anonymous
        // click handlers.
        clockRemarkCaremaView.setOnClickListener(null);
        clockRemarkCaremaView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;
        remarkDeleteView.setOnClickListener(null);
        remarkDeleteView = null;
        clockRemarkPhotoView.setOnClickListener(null);
        clockRemarkPhotoView = null;
        MethodBeat.o(84553);
    }
}
