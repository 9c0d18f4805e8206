package com.melverel.cloudoffice.UI.Message.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Binds the dialog's fields to views in the inflated layout. findRequiredViewAsType throws if an
 * id is missing or has the wrong type.
 */
public class AutomaticNewLinesDialogFragment_ViewBinding implements Unbinder {
    private AutomaticNewLinesDialogFragment target;

    @UiThread
    public AutomaticNewLinesDialogFragment_ViewBinding(AutomaticNewLinesDialogFragment target, View source) {
        MethodBeat.i(58498);
        this.target = target;
        target.layout_question_click = Utils.findRequiredViewAsType(source, R.id.layout_question_click, "field 'layout_question_click'", LinearLayout.class);
        target.chk_question = Utils.findRequiredViewAsType(source, R.id.chk_question, "field 'chk_question'", ThemeCheckView.class);
        target.layout_exclamatory_click = Utils.findRequiredViewAsType(source, R.id.layout_exclamatory_click, "field 'layout_exclamatory_click'", LinearLayout.class);
        target.chk_exclamatory = Utils.findRequiredViewAsType(source, R.id.chk_exclamatory, "field 'chk_exclamatory'", ThemeCheckView.class);
        target.layout_period_click = Utils.findRequiredViewAsType(source, R.id.layout_period_click, "field 'layout_period_click'", LinearLayout.class);
        // The chk_colon and chk_period fields follow the same id-to-field mapping as their
        // annotations, even though their declaration order is interleaved with the other layouts.
        target.chk_colon = Utils.findRequiredViewAsType(source, R.id.chk_colon, "field 'chk_colon'", ThemeCheckView.class);
        target.layout_colon_click = Utils.findRequiredViewAsType(source, R.id.layout_colon_click, "field 'layout_colon_click'", LinearLayout.class);
        target.chk_period = Utils.findRequiredViewAsType(source, R.id.chk_period, "field 'chk_period'", ThemeCheckView.class);
        target.layout_semicolon_click = Utils.findRequiredViewAsType(source, R.id.layout_semicolon_click, "field 'layout_semicolon_click'", LinearLayout.class);
        target.chk_semicolon = Utils.findRequiredViewAsType(source, R.id.chk_semicolon, "field 'chk_semicolon'", ThemeCheckView.class);
        target.layout_comma_click = Utils.findRequiredViewAsType(source, R.id.layout_comma_click, "field 'layout_comma_click'", LinearLayout.class);
        target.chk_comma = Utils.findRequiredViewAsType(source, R.id.chk_comma, "field 'chk_comma'", ThemeCheckView.class);
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        MethodBeat.o(58498);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(58499);
        AutomaticNewLinesDialogFragment target = this.target;
        // A second unbind throws instead of silently passing. Because of this, callers must unbind
        // only once.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(58499);
            throw e;
        }
        // The target is cleared before the fields, so a failure partway through still marks the
        // binding as released.
        this.target = null;
        target.layout_question_click = null;
        target.chk_question = null;
        target.layout_exclamatory_click = null;
        target.chk_exclamatory = null;
        target.layout_period_click = null;
        target.chk_colon = null;
        target.layout_colon_click = null;
        target.chk_period = null;
        target.layout_semicolon_click = null;
        target.chk_semicolon = null;
        target.layout_comma_click = null;
        target.chk_comma = null;
        target.et_input = null;
        target.tv_cancel = null;
        target.tv_ok = null;
        MethodBeat.o(58499);
    }
}
