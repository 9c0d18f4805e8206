package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds a result row comparing a file's old and new name. It implements Unbinder directly, so it
 * has no base binding and clears every field itself.
 */
public class FileBatchRenameAdapter$ResultsShowViewHolder_ViewBinding implements Unbinder {
    private FileBatchRenameAdapter.ResultsShowViewHolder target;

    @UiThread
    public FileBatchRenameAdapter$ResultsShowViewHolder_ViewBinding(FileBatchRenameAdapter.ResultsShowViewHolder target, View source) {
        MethodBeat.i(49031);
        this.target = target;
        // All nine views are required; a layout missing any of these ids fails on the first
        // lookup, before later fields are set.
        target.ivOldFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_old_file_icon, "field 'ivOldFileIcon'", ImageView.class);
        target.tvOldVideoText = Utils.findRequiredViewAsType(source, R.id.tv_old_video_text, "field 'tvOldVideoText'", TextView.class);
        target.tvOldName = Utils.findRequiredViewAsType(source, R.id.tv_old_name, "field 'tvOldName'", TextView.class);
        target.ivNewFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_new_file_icon, "field 'ivNewFileIcon'", ImageView.class);
        target.tvNewVideoText = Utils.findRequiredViewAsType(source, R.id.tv_new_video_text, "field 'tvNewVideoText'", TextView.class);
        target.tvNewName = Utils.findRequiredViewAsType(source, R.id.tv_new_name, "field 'tvNewName'", TextView.class);
        target.tvIgnore = Utils.findRequiredViewAsType(source, R.id.tv_ignore, "field 'tvIgnore'", TextView.class);
        target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        MethodBeat.o(49031);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(49032);
        FileBatchRenameAdapter.ResultsShowViewHolder target = this.target;
        // Target is nulled on the first unbind, so calling it again throws instead of silently
        // succeeding.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The trace exit is logged before the throw so the enter and exit pair is never left
            // open.
            MethodBeat.o(49032);
            throw illegalStateException;
        }
        // Target is cleared before the fields so a repeated unbind is caught even if this call
        // does not finish.
        this.target = null;
        target.ivOldFileIcon = null;
        target.tvOldVideoText = null;
        target.tvOldName = null;
        target.ivNewFileIcon = null;
        target.tvNewVideoText = null;
        target.tvNewName = null;
        target.tvIgnore = null;
        target.tvModify = null;
        target.llContent = null;
        // No super call is made because this class has no base binding to release.
        MethodBeat.o(49032);
    }
}
