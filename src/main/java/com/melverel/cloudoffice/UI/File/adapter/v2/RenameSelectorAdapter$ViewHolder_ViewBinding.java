package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class RenameSelectorAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RenameSelectorAdapter.ViewHolder target;

    @UiThread
    public RenameSelectorAdapter$ViewHolder_ViewBinding(RenameSelectorAdapter.ViewHolder target, View source) {
        MethodBeat.i(48803);
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        MethodBeat.o(48803);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(48804);
        RenameSelectorAdapter.ViewHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(48804);
            throw illegalStateException;
        }
        this.target = null;

        target.tvName = null;
        target.ivCheck = null;
        MethodBeat.o(48804);
    }
}
