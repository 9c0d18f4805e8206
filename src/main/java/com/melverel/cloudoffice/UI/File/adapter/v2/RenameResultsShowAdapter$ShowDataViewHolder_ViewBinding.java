package com.melverel.cloudoffice.UI.File.adapter.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Finds each view by id, fails fast if a view is missing or of the wrong type, and clears the
 * references on unbind.
 */
public class RenameResultsShowAdapter$ShowDataViewHolder_ViewBinding implements Unbinder {
    private RenameResultsShowAdapter.ShowDataViewHolder target;

    /**
     * findRequiredViewAsType throws when the id is missing from the inflated layout. That means
     * every field below must exist in item_rename_results_show with the given view type.
     */
    public RenameResultsShowAdapter$ShowDataViewHolder_ViewBinding(RenameResultsShowAdapter.ShowDataViewHolder target, View source) {
        MethodBeat.i(42529);
        this.target = target;
        target.ivOldFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_old_file_icon, "field 'ivOldFileIcon'", ImageView.class);
        target.tvOldVideoText = Utils.findRequiredViewAsType(source, R.id.tv_old_video_text, "field 'tvOldVideoText'", TextView.class);
        target.tvOldName = Utils.findRequiredViewAsType(source, R.id.tv_old_name, "field 'tvOldName'", TextView.class);
        target.ivNewFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_new_file_icon, "field 'ivNewFileIcon'", ImageView.class);
        target.tvNewVideoText = Utils.findRequiredViewAsType(source, R.id.tv_new_video_text, "field 'tvNewVideoText'", TextView.class);
        target.tvNewName = Utils.findRequiredViewAsType(source, R.id.tv_new_name, "field 'tvNewName'", TextView.class);
        target.tvIgnore = Utils.findRequiredViewAsType(source, R.id.tv_ignore, "field 'tvIgnore'", TextView.class);
        target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        MethodBeat.o(42529);
    }

    @Override
    public void unbind() {
        MethodBeat.i(42530);
        RenameResultsShowAdapter.ShowDataViewHolder target = this.target;
        // A second unbind is an error, not a no-op. The cleared target marks the binding as
        // already released.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(42530);
            throw illegalStateException;
        }
        // Drops the holder and all view references so the views can be garbage collected after
        // unbinding.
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
        MethodBeat.o(42530);
    }
}
