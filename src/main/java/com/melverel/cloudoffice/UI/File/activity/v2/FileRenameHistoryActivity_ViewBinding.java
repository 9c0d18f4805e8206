package com.melverel.cloudoffice.UI.File.activity.v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class FileRenameHistoryActivity_ViewBinding implements Unbinder {
    private FileRenameHistoryActivity target;

    @UiThread
    public FileRenameHistoryActivity_ViewBinding(FileRenameHistoryActivity target, View source) {
        MethodBeat.i(47917);
        this.target = target;

        target.historyList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'historyList'", RecyclerView.class);
        target.tvRecovery = Utils.findRequiredViewAsType(source, R.id.tv_recovery, "field 'tvRecovery'", TextView.class);
        target.ivRecovery = Utils.findRequiredViewAsType(source, R.id.iv_recovery, "field 'ivRecovery'", ImageView.class);
        target.recoveryLayout = Utils.findRequiredViewAsType(source, R.id.recovery_layout, "field 'recoveryLayout'", LinearLayout.class);
        target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.text, "field 'emptyText'", TextView.class);
        MethodBeat.o(47917);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(47918);
        FileRenameHistoryActivity target = this.target;
        // A second unbind throws. The target is cleared first so the views are not held after
        // release.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(47918);
            throw exception;
        }
        this.target = null;

        target.historyList = null;
        target.tvRecovery = null;
        target.ivRecovery = null;
        target.recoveryLayout = null;
        target.emptyLayout = null;
        target.emptyText = null;
        MethodBeat.o(47918);
    }
}
