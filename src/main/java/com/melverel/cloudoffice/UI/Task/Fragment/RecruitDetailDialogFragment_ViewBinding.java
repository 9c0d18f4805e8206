package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the list and cancel views; unbind clears them, and a second unbind throws.
 */
public class RecruitDetailDialogFragment_ViewBinding implements Unbinder {
    private RecruitDetailDialogFragment target;

    @UiThread
    public RecruitDetailDialogFragment_ViewBinding(RecruitDetailDialogFragment recruitDetailDialogFragment, View view) {
        MethodBeat.i(83116);
        this.target = recruitDetailDialogFragment;
        // findRequiredViewAsType throws if either view is missing from the layout or has the wrong
        // type, so the fragment never sees these fields as null after binding.
        recruitDetailDialogFragment.list_view = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'list_view'", ListView.class);
        recruitDetailDialogFragment.tv_cancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        MethodBeat.o(83116);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(83117);
        RecruitDetailDialogFragment recruitDetailDialogFragment = this.target;
        // Clearing target first makes any later unbind call fail fast instead of nulling fields
        // again.
        if (recruitDetailDialogFragment != null) {
            this.target = null;
            recruitDetailDialogFragment.list_view = null;
            recruitDetailDialogFragment.tv_cancel = null;
            MethodBeat.o(83117);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(83117);
        throw illegalStateException;
    }
}
