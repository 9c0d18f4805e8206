package com.melverel.cloudoffice.UI.File.view;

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

/**
 * This binds the six child views of the item and clears them again on unbind.
 */
public class BatchRenameTextItemView_ViewBinding implements Unbinder {
    private BatchRenameTextItemView target;

    @UiThread
    public BatchRenameTextItemView_ViewBinding(BatchRenameTextItemView target, View source) {
        MethodBeat.i(50539);
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        // The line is bound as a plain View, so any view type with that id is accepted.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        MethodBeat.o(50539);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(50540);
        BatchRenameTextItemView target = this.target;
        // A second unbind throws rather than passing silently, so each binding may be unbound only
        // once.
        if (target == null) {
            MethodBeat.o(50540);
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before the fields are cleared, so a later call sees a cleared
        // binding.
        this.target = null;

        target.tvTitle = null;
        target.tvSubTitle = null;
        target.etContent = null;
        target.tvUnit = null;
        target.ivArrow = null;
        target.vLine = null;

        MethodBeat.o(50540);
    }
}
