package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;

/**
 * Binds the four views of ExportMsgRecordsBaseFragment. Each lookup throws if the id is missing or
 * the view has another type, so any layout used here must contain all four.
 */
public class ExportMsgRecordsBaseFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ExportMsgRecordsBaseFragment target;

    @UiThread
    public ExportMsgRecordsBaseFragment_ViewBinding(ExportMsgRecordsBaseFragment target, View source) {
        super(target, source);
        MethodBeat.i(59615);
        this.target = target;
        target.scroll_back_layout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'scroll_back_layout'",
                AutoScrollBackLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", CommonEmptyView.class);
        target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", RelativeLayout.class);
        MethodBeat.o(59615);
    }

    @Override
    public void unbind() {
        MethodBeat.i(59616);
        ExportMsgRecordsBaseFragment target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(59616);
            throw exception;
        }
        this.target = null;
        // Nulling these fields is what makes the fragment's null checks in showLoading,
        // hideLoading and showEmptyView skip after unbind.
        target.scroll_back_layout = null;
        target.recycler_view = null;
        target.empty_view = null;
        target.loading_layout = null;
        super.unbind();
        MethodBeat.o(59616);
    }
}
