package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the views of AttendOutsideStatisticFragment on top of the bindings from the parent class.
 */
public class AttendOutsideStatisticFragment_ViewBinding extends AttendOutsideFragment_ViewBinding {
    private AttendOutsideStatisticFragment target;

    @UiThread
    public AttendOutsideStatisticFragment_ViewBinding(AttendOutsideStatisticFragment target, View source) {
        super(target, source);
        MethodBeat.i(69687);
        this.target = target;

        // Each required view fails on a missing id, so the layout must contain all five.
        target.timePicker = Utils.findRequiredView(source, R.id.attend_time_picker, "field 'timePicker'");
        target.headerView = Utils.findRequiredView(source, R.id.header_view, "field 'headerView'");
        target.footerView = Utils.findRequiredView(source, R.id.ll_news_count, "field 'footerView'");
        target.footerViewTxt = Utils.findRequiredViewAsType(source, R.id.tv_news_count, "field 'footerViewTxt'", TextView.class);
        target.mainContent = Utils.findRequiredView(source, R.id.ll_mainCotent, "field 'mainContent'");
        MethodBeat.o(69687);
    }

    @Override
    public void unbind() {
        MethodBeat.i(69688);
        AttendOutsideStatisticFragment target = this.target;
        // A second unbind is rejected, since the target reference has already been cleared.
        if (target == null) {
            MethodBeat.o(69688);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.timePicker = null;
        target.headerView = null;
        target.footerView = null;
        target.footerViewTxt = null;
        target.mainContent = null;

        // Own fields are cleared first, then the parent's bindings.
        super.unbind();
        MethodBeat.o(69688);
    }
}
