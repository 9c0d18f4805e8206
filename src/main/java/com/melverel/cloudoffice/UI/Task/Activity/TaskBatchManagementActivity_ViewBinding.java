package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the batch permission, tag, manager and author rows and the help icon of
 * TaskBatchManagementActivity.
 */
public class TaskBatchManagementActivity_ViewBinding implements Unbinder {
    private TaskBatchManagementActivity target;

    /**
     * Must run on the UI thread with the inflated activity view as source.
     */
    @UiThread
    public TaskBatchManagementActivity_ViewBinding(TaskBatchManagementActivity target, View source) {
        MethodBeat.i(79999);
        this.target = target;

        // findRequiredView throws if the id is missing, so a layout without any of these rows
        // fails at bind time instead of later with a null view.
        target.layout_click_batch_add_permission = Utils.findRequiredView(source, R.id.layout_click_batch_add_permission, "field 'layout_click_batch_add_permission'");
        target.layout_click_batch_reset_permission = Utils.findRequiredView(source, R.id.layout_click_batch_reset_permission, "field 'layout_click_batch_reset_permission'");
        target.layout_click_batch_visit_permission = Utils.findRequiredView(source, R.id.layout_click_batch_visit_permission, "field 'layout_click_batch_visit_permission'");
        target.layout_click_batch_delete_permission = Utils.findRequiredView(source, R.id.layout_click_batch_delete_permission, "field 'layout_click_batch_delete_permission'");
        target.layout_click_batch_add_tag = Utils.findRequiredView(source, R.id.layout_click_batch_add_tag, "field 'layout_click_batch_add_tag'");
        target.layout_click_batch_reset_tag = Utils.findRequiredView(source, R.id.layout_click_batch_reset_tag, "field 'layout_click_batch_reset_tag'");
        target.layout_click_batch_replace_tag = Utils.findRequiredView(source, R.id.layout_click_batch_replace_tag, "field 'layout_click_batch_replace_tag'");
        target.layout_click_batch_delete_tag = Utils.findRequiredView(source, R.id.layout_click_batch_delete_tag, "field 'layout_click_batch_delete_tag'");
        target.layout_click_batch_change_manager = Utils.findRequiredView(source, R.id.layout_click_batch_change_manager, "field 'layout_click_batch_change_manager'");
        // The field names do not all match their ids: changeAuthor is bound to
        // layout_click_batch_change_author and help to iv_help.
        target.changeAuthor = Utils.findRequiredView(source, R.id.layout_click_batch_change_author, "field 'changeAuthor'");
        target.help = Utils.findRequiredView(source, R.id.iv_help, "field 'help'");
        MethodBeat.o(79999);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(80000);
        TaskBatchManagementActivity target = this.target;
        // Unbinding twice is an error; the first call clears target, so the second throws an
        // IllegalStateException.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(80000);
            throw localIllegalStateException;
        }
        this.target = null;

        // Every bound field is set back to null so the views are not held after unbinding.
        target.layout_click_batch_add_permission = null;
        target.layout_click_batch_reset_permission = null;
        target.layout_click_batch_visit_permission = null;
        target.layout_click_batch_delete_permission = null;
        target.layout_click_batch_add_tag = null;
        target.layout_click_batch_reset_tag = null;
        target.layout_click_batch_replace_tag = null;
        target.layout_click_batch_delete_tag = null;
        target.layout_click_batch_change_manager = null;
        target.changeAuthor = null;
        target.help = null;
        MethodBeat.o(80000);
    }
}
