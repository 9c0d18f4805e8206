package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class TypeSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TypeSettingAdapter.ViewHolder target;

    @UiThread
    public TypeSettingAdapter$ViewHolder_ViewBinding(TypeSettingAdapter.ViewHolder target, View source) {
        MethodBeat.i(57945);
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
        MethodBeat.o(57945);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(57946);
        TypeSettingAdapter.ViewHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57946);
            throw illegalStateException;
        }
        this.target = null;

        target.icon = null;
        MethodBeat.o(57946);
    }
}
