package com.melverel.cloudoffice.UI.Me.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

public class BindCircleListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BindCircleListFragment target;

    @UiThread
    public BindCircleListFragment_ViewBinding(BindCircleListFragment target, View source) {
        super(target, source);
        // MethodBeat.i and MethodBeat.o mark entry and exit of this method with the same id,
        // 77388.
        MethodBeat.i(77388);

        this.target = target;

        // Required lookups throw if the layout lacks the id or the view has the wrong type.
        target.bind_circle_list = Utils.findRequiredViewAsType(source, R.id.bind_circle_list, "field 'bind_circle_list'", ListView.class);
        target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btnCreate, "field 'btnCreate'", Button.class);
        target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");

        MethodBeat.o(77388);
    }

    @Override
    public void unbind() {
        MethodBeat.i(77389);

        BindCircleListFragment target = this.target;
        // A second unbind call is an error, because target was already cleared by the first.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The exit mark is recorded before throwing, so the entry and exit marks stay paired
            // on this path too.
            MethodBeat.o(77389);
            throw illegalStateException;
        }
        this.target = null;

        target.bind_circle_list = null;
        target.btnCreate = null;
        target.emptyView = null;

        super.unbind();

        MethodBeat.o(77389);
    }
}
