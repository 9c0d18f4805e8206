package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import butterknife.Unbinder;
import com.melverel.cloudoffice.R;

/**
 * Binds the detail screen's views; the map parent binds no views of its own.
 */
public class AttendPunchDetailActivity_ViewBinding implements Unbinder {
    private AttendPunchDetailActivity target;

    @UiThread
    public AttendPunchDetailActivity_ViewBinding(AttendPunchDetailActivity target, View source) {
        MethodBeat.i(76270);
        this.target = target;
        target.check_time = Utils.findRequiredViewAsType(source, R.id.check_time, "field 'check_time'", TextView.class);
        target.check_time_show = Utils.findRequiredViewAsType(source, R.id.check_time_show, "field 'check_time_show'", TextView.class);
        target.schedule_time = Utils.findRequiredViewAsType(source, R.id.schedule_time, "field 'schedule_time'", TextView.class);
        target.schedule_time_show = Utils.findRequiredViewAsType(source, R.id.schedule_time_show, "field 'schedule_time_show'", TextView.class);
        target.location_show = Utils.findRequiredViewAsType(source, R.id.location_show, "field 'location_show'", TextView.class);
        target.ip_addr = Utils.findRequiredViewAsType(source, R.id.ip_addr, "field 'ip_addr'", TextView.class);
        target.ip_addr_show = Utils.findRequiredViewAsType(source, R.id.ip_addr_show, "field 'ip_addr_show'", TextView.class);
        target.client_version = Utils.findRequiredViewAsType(source, R.id.client_version, "field 'client_version'", TextView.class);
        target.client_version_show = Utils.findRequiredViewAsType(source, R.id.client_version_show, "field 'client_version_show'", TextView.class);
        target.device_serial = Utils.findRequiredViewAsType(source, R.id.device_serial, "field 'device_serial'", TextView.class);
        target.device_serial_show = Utils.findRequiredViewAsType(source, R.id.device_serial_show, "field 'device_serial_show'", TextView.class);
        target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", TextView.class);
        target.operator_show = Utils.findRequiredViewAsType(source, R.id.operator_show, "field 'operator_show'", TextView.class);
        MethodBeat.o(76270);
    }

    /**
     * Clears this class's fields. A second call throws.
     */
    @Override
    public void unbind() {
        MethodBeat.i(76271);
        AttendPunchDetailActivity target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(76271);
            throw exception;
        } else {
            this.target = null;
            target.check_time = null;
            target.check_time_show = null;
            target.schedule_time = null;
            target.schedule_time_show = null;
            target.location_show = null;
            target.ip_addr = null;
            target.ip_addr_show = null;
            target.client_version = null;
            target.client_version_show = null;
            target.device_serial = null;
            target.device_serial_show = null;
            target.operator = null;
            target.operator_show = null;
            MethodBeat.o(76271);
        }
    }
}
