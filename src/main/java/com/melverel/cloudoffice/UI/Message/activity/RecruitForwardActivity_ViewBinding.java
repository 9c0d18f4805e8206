package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

/**
 * Binds the five views of RecruitForwardActivity by id and clears them again on unbind; every view
 * here is required, so a missing id fails at bind time instead of leaving a null field.
 */
public class RecruitForwardActivity_ViewBinding implements Unbinder {
    private RecruitForwardActivity target;

    @UiThread
    public RecruitForwardActivity_ViewBinding(RecruitForwardActivity target, View source) {
        MethodBeat.i(55462);
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not the given type; the
        // quoted field name only appears in that error message.
        target.name_view = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'name_view'", TextView.class);
        target.add_img = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'add_img'", ImageView.class);
        target.forward_view = Utils.findRequiredViewAsType(source, R.id.forward_view, "field 'forward_view'", CustomSwitchSettingView.class);
        target.reason_view = Utils.findRequiredViewAsType(source, R.id.reason_view, "field 'reason_view'", EditText.class);
        target.ok_text = Utils.findRequiredViewAsType(source, R.id.ok_text, "field 'ok_text'", TextView.class);
        MethodBeat.o(55462);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(55463);
        RecruitForwardActivity target = this.target;
        // A second unbind call throws rather than doing nothing, so callers must unbind exactly
        // once.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(55463);
            throw exception;
        } else {
            // The target reference is cleared before the fields, so any later call sees null and
            // takes the throwing branch.
            this.target = null;
            target.name_view = null;
            target.add_img = null;
            target.forward_view = null;
            target.reason_view = null;
            target.ok_text = null;
            MethodBeat.o(55463);
        }
    }
}
