package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Both ids are required views; a layout without either one fails at bind time rather than leaving
 * a null field.
 */
public class AdminOperationRecordFaceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AdminOperationRecordFaceAdapter.ViewHolder target;

    @UiThread
    public AdminOperationRecordFaceAdapter$ViewHolder_ViewBinding(
            AdminOperationRecordFaceAdapter.ViewHolder target, View source) {
        MethodBeat.i(57614);
        this.target = target;
        target.iv_face = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'iv_face'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        MethodBeat.o(57614);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(57615);
        AdminOperationRecordFaceAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of passing silently, so each binding may be unbound only
        // once.
        if (target == null) {
            MethodBeat.o(57615);
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before its fields, so a later call sees null and throws.
        this.target = null;
        target.iv_face = null;
        target.tv_name = null;
        MethodBeat.o(57615);
    }
}
