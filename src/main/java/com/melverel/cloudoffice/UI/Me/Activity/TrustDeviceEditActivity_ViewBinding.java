package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class TrustDeviceEditActivity_ViewBinding implements Unbinder {
    private TrustDeviceEditActivity target;

    @UiThread
    public TrustDeviceEditActivity_ViewBinding(TrustDeviceEditActivity target, View source) {
        MethodBeat.i(75853);
        this.target = target;
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.iv_btn, "field 'closeBtn'", ImageView.class);
        MethodBeat.o(75853);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(75854);
        TrustDeviceEditActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call. MethodBeat.o runs
        // before the throw so the pair stays balanced.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(75854);
            throw illegalStateException;
        }
        this.target = null;

        target.editName = null;
        target.closeBtn = null;
        MethodBeat.o(75854);
    }
}
