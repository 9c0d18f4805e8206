package com.melverel.cloudoffice.UI.Attend.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the seven DetailHolder fields to the row's views. Every id must exist in the layout and
 * have the expected type, otherwise construction throws.
 */
public class AttendMainAdapter$DetailHolder_ViewBinding implements Unbinder {
    private AttendMainAdapter.DetailHolder target;

    @UiThread
    public AttendMainAdapter$DetailHolder_ViewBinding(AttendMainAdapter.DetailHolder target, View source) {
        MethodBeat.i(69606);
        this.target = target;
        target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tvShowTime'", TextView.class);
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.ivStatePoint = Utils.findRequiredViewAsType(source, R.id.iv_state_point, "field 'ivStatePoint'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvIconState = Utils.findRequiredViewAsType(source, R.id.tv_icon_state, "field 'tvIconState'", TextView.class);
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
        target.llSignDetail = Utils.findRequiredViewAsType(source, R.id.ll_sign_detail, "field 'llSignDetail'", LinearLayout.class);
        MethodBeat.o(69606);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(69607);
        AttendMainAdapter.DetailHolder target = this.target;
        // Only one unbind is allowed. Afterwards every field is null, so binding this holder's
        // views again will fail.
        if (target == null) {
            MethodBeat.o(69607);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvShowTime = null;
        target.vLine = null;
        target.ivStatePoint = null;
        target.tvContent = null;
        target.tvIconState = null;
        target.tvAction = null;
        target.llSignDetail = null;
        MethodBeat.o(69607);
    }
}
