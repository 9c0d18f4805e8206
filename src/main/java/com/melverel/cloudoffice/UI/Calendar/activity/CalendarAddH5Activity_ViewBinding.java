package com.melverel.cloudoffice.UI.Calendar.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the H5 add-record screen's views onto the activity, after the base binding has bound the
 * inherited fields.
 */
public class CalendarAddH5Activity_ViewBinding extends CalendarRecordBaseActivity_ViewBinding {
    private CalendarAddH5Activity target;

    @UiThread
    public CalendarAddH5Activity_ViewBinding(CalendarAddH5Activity target, View source) {
        // The superclass binds first, so the target's inherited views are set before these
        // subclass fields.
        super(target, source);
        MethodBeat.i(42694);
        this.target = target;

        // Each lookup throws if the id is absent from the layout or has another type, so the
        // layout must keep all seven ids.
        target.linAll = Utils.findRequiredViewAsType(source, R.id.lin_all, "field 'linAll'", FrameLayout.class);
        target.full_record_layout = Utils.findRequiredViewAsType(source, R.id.full_record_layout, "field 'full_record_layout'", RelativeLayout.class);
        target.layout_switch_current_or_multi = Utils.findRequiredViewAsType(source, R.id.layout_switch_current_or_multi, "field 'layout_switch_current_or_multi'", LinearLayout.class);
        target.tv_this_group = Utils.findRequiredViewAsType(source, R.id.tv_this_group, "field 'tv_this_group'", TextView.class);
        target.iv_line_this_group = Utils.findRequiredViewAsType(source, R.id.iv_line_this_group, "field 'iv_line_this_group'", ImageView.class);
        target.tv_multi_group = Utils.findRequiredViewAsType(source, R.id.tv_multi_group, "field 'tv_multi_group'", TextView.class);
        target.iv_line_multi_group = Utils.findRequiredViewAsType(source, R.id.iv_line_multi_group, "field 'iv_line_multi_group'", ImageView.class);
        MethodBeat.o(42694);
    }

    @Override
    public void unbind() {
        MethodBeat.i(42695);
        CalendarAddH5Activity target = this.target;
        // A second unbind throws instead of passing silently, which also keeps the superclass from
        // being unbound twice.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The trace exit is recorded before the throw so every trace entry has a matching
            // exit.
            MethodBeat.o(42695);
            throw illegalStateException;
        }
        this.target = null;

        target.linAll = null;
        target.full_record_layout = null;
        target.layout_switch_current_or_multi = null;
        target.tv_this_group = null;
        target.iv_line_this_group = null;
        target.tv_multi_group = null;
        target.iv_line_multi_group = null;

        // The subclass fields are cleared before the superclass unbinds, the reverse of the
        // binding order.
        super.unbind();
        MethodBeat.o(42695);
    }
}
