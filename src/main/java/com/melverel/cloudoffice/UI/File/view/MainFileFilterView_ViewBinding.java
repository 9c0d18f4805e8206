package com.melverel.cloudoffice.UI.File.view;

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
 * Binder for MainFileFilterView: it fills the annotated view fields from the inflated layout.
 */
public class MainFileFilterView_ViewBinding implements Unbinder {
    private MainFileFilterView target;

    @UiThread
    public MainFileFilterView_ViewBinding(MainFileFilterView target, View source) {
        MethodBeat.i(50460);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so
        // layout a6_ must contain all three.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        MethodBeat.o(50460);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(50461);
        MainFileFilterView target = this.target;
        // Calling unbind twice is an error, not a silent no-op.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(50461);
            throw e;
        }
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
        target.ivClose = null;
        MethodBeat.o(50461);
    }
}
