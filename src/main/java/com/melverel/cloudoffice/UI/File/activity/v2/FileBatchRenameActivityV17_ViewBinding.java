/*
 * Butter Knife binding for the batch-rename screen. The constructor fills its list and
 * confirm-button fields from the view tree, and unbind clears them again.
 */
package com.melverel.cloudoffice.UI.File.activity.v2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

public class FileBatchRenameActivityV17_ViewBinding implements Unbinder {
    private FileBatchRenameActivityV17 target;

    @UiThread
    public FileBatchRenameActivityV17_ViewBinding(FileBatchRenameActivityV17 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", RoundedButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FileBatchRenameActivityV17 target = this.target;
        // target is dropped after the first call, so a second unbind fails here instead of
        // clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvContent = null;
        target.btnConfirm = null;
    }
}
