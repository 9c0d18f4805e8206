package com.melverel.cloudoffice.UI.user2.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class FloatWindowLowerRightView_ViewBinding implements Unbinder {

    private FloatWindowLowerRightView target;

    @UiThread
    public FloatWindowLowerRightView_ViewBinding(FloatWindowLowerRightView target, View source) {
        MethodBeat.i(41990);
        this.target = target;

        // Throws if the view is missing or has another type, so layout and fields must stay in
        // step.
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);

        MethodBeat.o(41990);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(41991);

        FloatWindowLowerRightView target = this.target;
        // Unbinding twice is an error.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(41991);
            throw e;
        }
        // Cleared first, so a second call fails even if the rest of the cleanup throws.
        this.target = null;

        target.tvText = null;
        target.rlContent = null;

        MethodBeat.o(41991);
    }
}
