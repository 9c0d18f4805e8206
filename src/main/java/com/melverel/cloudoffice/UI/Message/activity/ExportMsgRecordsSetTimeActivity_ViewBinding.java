package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.material.SwitchButton;

/**
 * Binds the time-range views of the export screen into the activity's fields; every lookup is
 * required, so a missing or mistyped view fails at construction.
 */
public class ExportMsgRecordsSetTimeActivity_ViewBinding implements Unbinder {
    private ExportMsgRecordsSetTimeActivity target;

    @UiThread
    public ExportMsgRecordsSetTimeActivity_ViewBinding(ExportMsgRecordsSetTimeActivity target, View source) {
        // MethodBeat.i and MethodBeat.o must stay paired with the same id on every exit path,
        // including the throw in unbind.
        MethodBeat.i(54626);
        this.target = target;
        target.layout_all_time_click = Utils.findRequiredViewAsType(source, R.id.layout_all_time_click, "field 'layout_all_time_click'", RelativeLayout.class);
        target.iv_selected_all_time = Utils.findRequiredViewAsType(source, R.id.iv_selected_all_time, "field 'iv_selected_all_time'", ImageView.class);
        target.layout_specific_time_click = Utils.findRequiredViewAsType(source, R.id.layout_specific_time_click, "field 'layout_specific_time_click'", RelativeLayout.class);
        target.iv_selected_specific_time = Utils.findRequiredViewAsType(source, R.id.iv_selected_specific_time, "field 'iv_selected_specific_time'", ImageView.class);
        target.layout_specific_time_select = Utils.findRequiredViewAsType(source, R.id.layout_specific_time_select, "field 'layout_specific_time_select'", LinearLayout.class);
        target.layout_specific_start_time_click = Utils.findRequiredViewAsType(source, R.id.layout_specific_start_time_click, "field 'layout_specific_start_time_click'", RelativeLayout.class);
        target.tv_specific_start_time = Utils.findRequiredViewAsType(source, R.id.tv_specific_start_time, "field 'tv_specific_start_time'", TextView.class);
        target.layout_specific_end_time_click = Utils.findRequiredViewAsType(source, R.id.layout_specific_end_time_click, "field 'layout_specific_end_time_click'", RelativeLayout.class);
        target.tv_specific_end_time = Utils.findRequiredViewAsType(source, R.id.tv_specific_end_time, "field 'tv_specific_end_time'", TextView.class);
        target.layout_specific_all_day = Utils.findRequiredViewAsType(source, R.id.layout_specific_all_day, "field 'layout_specific_all_day'", RelativeLayout.class);
        target.all_day_switch = Utils.findRequiredViewAsType(source, R.id.all_day_switch, "field 'all_day_switch'", SwitchButton.class);
        MethodBeat.o(54626);
    }

    /**
     * Clears every bound field so the activity no longer holds its views; a second call throws
     * instead of silently doing nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(54627);
        ExportMsgRecordsSetTimeActivity target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The matching MethodBeat.o is called before the throw so the trace stays balanced.
            MethodBeat.o(54627);
            throw illegalStateException;
        }
        // Dropping the target first makes any later unbind hit the already-cleared check.
        this.target = null;
        target.layout_all_time_click = null;
        target.iv_selected_all_time = null;
        target.layout_specific_time_click = null;
        target.iv_selected_specific_time = null;
        target.layout_specific_time_select = null;
        target.layout_specific_start_time_click = null;
        target.tv_specific_start_time = null;
        target.layout_specific_end_time_click = null;
        target.tv_specific_end_time = null;
        target.layout_specific_all_day = null;
        target.all_day_switch = null;
        MethodBeat.o(54627);
    }
}
