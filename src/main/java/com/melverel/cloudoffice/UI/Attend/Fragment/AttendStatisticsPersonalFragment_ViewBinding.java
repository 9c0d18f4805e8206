package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;

/**
 * Binds wb_main of AttendStatisticsPersonalFragment; the view must exist with that id and type.
 */
public class AttendStatisticsPersonalFragment_ViewBinding extends AttendBaseFragment_ViewBinding {

    private AttendStatisticsPersonalFragment target;

    @UiThread
    public AttendStatisticsPersonalFragment_ViewBinding(AttendStatisticsPersonalFragment target, View source) {
        super(target, source);
        MethodBeat.i(69882);
        this.target = target;

        target.wb_main = Utils.findRequiredViewAsType(source, R.id.wb_main, "field 'wb_main'", CustomWebView.class);
        MethodBeat.o(69882);
    }

    @Override
    public void unbind() {
        MethodBeat.i(69883);
        AttendStatisticsPersonalFragment target = this.target;
        // A second unbind throws, since the target was nulled by the first.
        if (target == null) {
            MethodBeat.o(69883);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.wb_main = null;

        super.unbind();
        MethodBeat.o(69883);
    }
}
