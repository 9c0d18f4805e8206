package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Binds the row views by id into ViewHolder fields; every view is required, so a layout missing
 * any of them fails here.
 */
public class FileBatchRenameHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FileBatchRenameHistoryListAdapter.ViewHolder target;

    @UiThread
    public FileBatchRenameHistoryListAdapter$ViewHolder_ViewBinding(FileBatchRenameHistoryListAdapter.ViewHolder target, View source) {
        MethodBeat.i(49009);
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given type;
        // the field name string appears in that message.
        target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ThemeCheckView.class);
        target.tvOld = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tvOld'", TextView.class);
        target.tvOldFileName = Utils.findRequiredViewAsType(source, R.id.tv_old_file_name, "field 'tvOldFileName'", TextView.class);
        target.oldLayout = Utils.findRequiredViewAsType(source, R.id.old_layout, "field 'oldLayout'", RelativeLayout.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
        target.tvNewFileName = Utils.findRequiredViewAsType(source, R.id.tv_new_file_name, "field 'tvNewFileName'", TextView.class);
        target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", RelativeLayout.class);
        target.oldFileIcon = Utils.findRequiredViewAsType(source, R.id.old_file_icon, "field 'oldFileIcon'", ImageView.class);
        target.oldVideoIcoText = Utils.findRequiredViewAsType(source, R.id.old_video_ico_text, "field 'oldVideoIcoText'", TextView.class);
        target.newFileIcon = Utils.findRequiredViewAsType(source, R.id.new_file_icon, "field 'newFileIcon'", ImageView.class);
        target.newVideoIcoText = Utils.findRequiredViewAsType(source, R.id.new_video_ico_text, "field 'newVideoIcoText'", TextView.class);
        MethodBeat.o(49009);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(49010);
        FileBatchRenameHistoryListAdapter.ViewHolder target = this.target;
        // Unbinding twice is an error rather than a silent no-op.
        if (target == null) {
            IllegalStateException ise = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(49010);
            throw ise;
        }
        // The target is dropped before fields are cleared, so any second unbind call hits the
        // check above.
        this.target = null;

        target.check = null;
        target.tvOld = null;
        target.tvOldFileName = null;
        target.oldLayout = null;
        target.tvNew = null;
        target.tvNewFileName = null;
        target.newLayout = null;
        target.oldFileIcon = null;
        target.oldVideoIcoText = null;
        target.newFileIcon = null;
        target.newVideoIcoText = null;
        MethodBeat.o(49010);
    }
}
