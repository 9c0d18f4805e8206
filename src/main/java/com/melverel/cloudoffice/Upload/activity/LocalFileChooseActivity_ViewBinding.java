package com.melverel.cloudoffice.Upload.activity;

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
 * Binds the activity's view fields from the given root view and clears them again on unbind; one
 * instance serves one target only.
 */
public class LocalFileChooseActivity_ViewBinding implements Unbinder {
    private LocalFileChooseActivity target;

    @UiThread
    public LocalFileChooseActivity_ViewBinding(LocalFileChooseActivity target, View source) {
        MethodBeat.i(95551);
        this.target = target;

        // findRequiredView fails at once if the id is missing from the layout, so a layout without
        // these views breaks binding here.
        target.change_edit_view = Utils.findRequiredViewAsType(source, R.id.change_edit_view, "field 'change_edit_view'", ImageView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
        MethodBeat.o(95551);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(95552);
        LocalFileChooseActivity target = this.target;
        // A second unbind is treated as a programming error rather than ignored.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(95552);
            throw e;
        }
        // The target is dropped before its fields, so later unbind calls hit the already-cleared
        // check.
        this.target = null;

        target.change_edit_view = null;
        target.divider = null;
        target.tvUpload = null;
        MethodBeat.o(95552);
    }
}
