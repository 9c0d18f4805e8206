package com.melverel.cloudoffice.Upload.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

/**
 * Binds the views of TransferUploadFragment from its inflated layout; every lookup is required, so
 * a missing id fails at construction rather than later.
 */
public class TransferUploadFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TransferUploadFragment target;

    @UiThread
    public TransferUploadFragment_ViewBinding(TransferUploadFragment target, View source) {
        super(target, source);
        MethodBeat.i(95827);
        this.target = target;
        // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
        // class; the quoted field name only feeds that error message.
        target.calennoteBackground = Utils.findRequiredViewAsType(source, R.id.calennote_background, "field 'calennoteBackground'", CommonEmptyView.class);
        target.uploadListView = Utils.findRequiredViewAsType(source, R.id.upload_list_view, "field 'uploadListView'", PinnedHeaderListView.class);
        target.lyButtom = Utils.findRequiredViewAsType(source, R.id.mh_edit_linear, "field 'lyButtom'", LinearLayout.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.mh_del_btn, "field 'btnDelete'", TextView.class);
        target.btnClear = Utils.findRequiredViewAsType(source, R.id.mh_clear_btn, "field 'btnClear'", TextView.class);
        MethodBeat.o(95827);
    }

    @Override
    public void unbind() {
        MethodBeat.i(95828);
        TransferUploadFragment target = this.target;
        // A second unbind call finds target already null and throws, so unbind may be called at
        // most once per binding.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(95828);
            throw e;
        }
        // The target reference is cleared before the fields, so the fragment holds no views after
        // unbind and the base class is unbound last.
        this.target = null;
        target.calennoteBackground = null;
        target.uploadListView = null;
        target.lyButtom = null;
        target.btnDelete = null;
        target.btnClear = null;
        super.unbind();
        MethodBeat.o(95828);
    }
}
