package com.melverel.cloudoffice.UI.File.fragment.v2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the path bar's edit toggle and divider on top of the bindings done by the parent binder.
 */
public class FilelistPathBarBaseFragment_ViewBinding extends FileListBaseFragment_ViewBinding {
    private FilelistPathBarBaseFragment target;

    @UiThread
    public FilelistPathBarBaseFragment_ViewBinding(FilelistPathBarBaseFragment target, View source) {
        super(target, source);
        MethodBeat.i(49621);
        this.target = target;
        target.change_edit_view = Utils.findRequiredViewAsType(source, R.id.change_edit_view, "field 'change_edit_view'", ImageView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        MethodBeat.o(49621);
    }

    @Override
    public void unbind() {
        MethodBeat.i(49622);
        FilelistPathBarBaseFragment target = this.target;
        // A second unbind finds target already null and throws, so unbind must run once per
        // binding.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(49622);
            throw illegalStateException;
        }
        this.target = null;
        target.change_edit_view = null;
        target.divider = null;
        // Own fields are cleared before the parent unbinds its fields.
        super.unbind();
        MethodBeat.o(49622);
    }
}
