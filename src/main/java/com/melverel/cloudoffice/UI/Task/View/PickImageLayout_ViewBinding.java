package com.melverel.cloudoffice.UI.Task.View;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.HorizontalListView;

public class PickImageLayout_ViewBinding implements Unbinder {
    private PickImageLayout target;

    @UiThread
    public PickImageLayout_ViewBinding(PickImageLayout target, View source) {
        MethodBeat.i(83773);
        this.target = target;

        // Both views are required: a layout missing either id makes the binding fail here instead
        // of leaving a null field.
        target.listPickImage = Utils.findRequiredViewAsType(source, R.id.horizontal_list_pick_image, "field 'listPickImage'", HorizontalListView.class);
        target.ibPickImage = Utils.findRequiredViewAsType(source, R.id.ib_pick_image, "field 'ibPickImage'", ImageView.class);
        MethodBeat.o(83773);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(83774);
        PickImageLayout target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(83774);
            throw e;
        }
        // The target is dropped before its fields, so the binding no longer holds the layout.
        this.target = null;

        target.listPickImage = null;
        target.ibPickImage = null;
        MethodBeat.o(83774);
    }
}
