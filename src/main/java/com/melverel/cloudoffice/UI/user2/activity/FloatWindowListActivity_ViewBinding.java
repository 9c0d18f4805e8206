package com.melverel.cloudoffice.UI.user2.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the list and root layout of FloatWindowListActivity by id; unbind clears them so the
 * activity is not held after teardown.
 */
public class FloatWindowListActivity_ViewBinding implements Unbinder {
    private FloatWindowListActivity target;

    @UiThread
    public FloatWindowListActivity_ViewBinding(FloatWindowListActivity target, View source) {
        MethodBeat.i(41543);
        this.target = target;

        // Throws if the layout lacks the id or the view has another type, so layout and fields
        // must stay in step.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        MethodBeat.o(41543);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(41544);
        FloatWindowListActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(41544);
            throw e;
        }
        this.target = null;

        target.rvContent = null;
        target.rlContent = null;
        MethodBeat.o(41544);
    }
}
