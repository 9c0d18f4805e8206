package com.melverel.cloudoffice.UI.Task.Adapter;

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
 * Both views are required; construction throws if the layout lacks R.id.iv_logo or R.id.text.
 */
public class ServiceBackstageRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ServiceBackstageRecyclerAdapter.ViewHolder target;

    @UiThread
    public ServiceBackstageRecyclerAdapter$ViewHolder_ViewBinding(ServiceBackstageRecyclerAdapter.ViewHolder target, View source) {
        MethodBeat.i(81219);
        this.target = target;
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
        MethodBeat.o(81219);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(81220);
        ServiceBackstageRecyclerAdapter.ViewHolder target = this.target;
        // Unbinding works only once; a second call throws.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(81220);
            throw e;
        }
        // The target is cleared first so a repeated unbind is detected. The view fields are nulled
        // to drop references.
        this.target = null;
        target.iv_icon = null;
        target.title = null;
        MethodBeat.o(81220);
    }
}
