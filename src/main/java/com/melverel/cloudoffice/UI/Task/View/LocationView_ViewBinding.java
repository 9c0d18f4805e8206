package com.melverel.cloudoffice.UI.Task.View;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binding for LocationView; it wires the address field and the three click handlers.
 */
public class LocationView_ViewBinding implements Unbinder {
    private LocationView target;
    private View addressView;
    private View closeView;
    private View checkPicView;
    @UiThread
    public LocationView_ViewBinding(LocationView target,View source) {
        MethodBeat.i(83793);
        this.target = target;

        View addressview = Utils.findRequiredView(source, R.id.tv_address, "field 'mAddrTv' and method 'onResetLocale'");
        target.mAddrTv = Utils.castView(addressview, R.id.tv_address, "field 'mAddrTv'", TextView.class);
        addressView = addressview;
        // Debounced listeners ignore a second click that comes straight after the first.
        addressview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(83615);
                target.onResetLocale();
                MethodBeat.o(83615);
            }
        });

        closeView = Utils.findRequiredView(source, R.id.iv_location_close, "method 'onCancel'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(83552);
                target.onCancel();
                MethodBeat.o(83552);
            }
        });

        // The check image calls the same handler as the address text.
        checkPicView= Utils.findRequiredView(source, R.id.iv_location_check_pic, "method 'onResetLocale'");
        checkPicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(83616);
                target.onResetLocale();
                MethodBeat.o(83616);
            }
        });
        MethodBeat.o(83793);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(83794);
        LocationView target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) {
            MethodBeat.o(83794);
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so the guard above catches any later call.
        this.target = null;

        target.mAddrTv = null;

        // Listeners are removed so the views no longer hold the target through their click
        // handlers.
        addressView.setOnClickListener(null);
        addressView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        checkPicView.setOnClickListener(null);
        checkPicView = null;
        MethodBeat.o(83794);
    }
}
