package com.melverel.cloudoffice.UI.Me.dialog;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Assigns root_view and lv_company_city from the popup's content view, and clears them on unbind.
 */
public class MyGroupListPopupWindow_ViewBinding implements Unbinder {
    private MyGroupListPopupWindow target;

    @UiThread
    public MyGroupListPopupWindow_ViewBinding(MyGroupListPopupWindow target, View source) {
        MethodBeat.i(76958);
        this.target = target;

        target.root_view = Utils.findRequiredView(source, R.id.root_view, "field 'root_view'");
        target.lv_company_city = Utils.findRequiredViewAsType(source, R.id.listView, "field 'lv_company_city'",
                ListView.class);
        MethodBeat.o(76958);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(76959);
        MyGroupListPopupWindow target = this.target;
        // unbind may run only once. A second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root_view = null;
        target.lv_company_city = null;
        MethodBeat.o(76959);
    }
}
