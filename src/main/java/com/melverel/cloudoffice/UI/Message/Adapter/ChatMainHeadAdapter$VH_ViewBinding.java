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
import com.melverel.cloudoffice.View.RedCircleView;

/**
 * Binds the three views of ChatMainHeadAdapter.VH; a missing id or wrong type fails at bind time.
 */
public class ChatMainHeadAdapter$VH_ViewBinding implements Unbinder {
    private ChatMainHeadAdapter.VH target;

    @UiThread
    public ChatMainHeadAdapter$VH_ViewBinding(ChatMainHeadAdapter.VH target, View source) {
        MethodBeat.i(57940);
        this.target = target;

        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_center_name, "field \'mName\'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_center_icon, "field \'mIcon\'", ImageView.class);
        target.mRedCircleView = Utils.findRequiredViewAsType(source, R.id.red_circle, "field \'mRedCircleView\'", RedCircleView.class);
        MethodBeat.o(57940);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(57941);
        ChatMainHeadAdapter.VH target = this.target;
        // A second unbind is an error rather than a no-op.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(57941);
            throw illegalStateException;
        }
        // The target is cleared before its fields, so a later unbind call throws.
        this.target = null;

        target.mName = null;
        target.mIcon = null;
        target.mRedCircleView = null;
        MethodBeat.o(57941);
    }
}
