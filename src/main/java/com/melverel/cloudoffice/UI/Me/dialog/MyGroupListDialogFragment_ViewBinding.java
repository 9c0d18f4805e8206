package com.melverel.cloudoffice.UI.Me.dialog;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class MyGroupListDialogFragment_ViewBinding implements Unbinder {
    private MyGroupListDialogFragment target;

    @UiThread
    public MyGroupListDialogFragment_ViewBinding(MyGroupListDialogFragment target, View source) {
        MethodBeat.i(77040);
        this.target = target;
        target.root_view = Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");
        target.layout_bg = Utils.findRequiredView(source, R.id.layout_bg, "field 'layout_bg'");
        target.lv_company_city = Utils.findRequiredViewAsType(source, R.id.listView, "field 'lv_company_city'", ListView.class);
        MethodBeat.o(77040);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(77041);
        MyGroupListDialogFragment target = this.target;
        // unbind may run only once; a second call throws because target is already cleared.
        if (target == null) {
            IllegalStateException cause = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(77041);
            throw cause;
        }
        // Clearing the fields drops the fragment's references to views after they are released.
        this.target = null;
        target.root_view = null;
        target.layout_bg = null;
        target.lv_company_city = null;
        MethodBeat.o(77041);
    }
}
