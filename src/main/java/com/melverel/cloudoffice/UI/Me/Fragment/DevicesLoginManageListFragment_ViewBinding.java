package com.melverel.cloudoffice.UI.Me.Fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.fragment.AccountBaseFragment_ViewBinding;

/**
 * Binds the device list and the count label. findRequiredViewAsType throws if a view with that id
 * is absent or has another type.
 */
public class DevicesLoginManageListFragment_ViewBinding extends AccountBaseFragment_ViewBinding {
    private DevicesLoginManageListFragment target;

    @UiThread
    public DevicesLoginManageListFragment_ViewBinding(DevicesLoginManageListFragment target, View source) {
        super(target, source);
        MethodBeat.i(77829);
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.list,
                "field 'listView'", ListView.class);
        target.mLoginNumber = Utils.findRequiredViewAsType(source, R.id.tv_login_manage_number,
                "field 'mLoginNumber'", TextView.class);
        MethodBeat.o(77829);
    }

    @Override
    public void unbind() {
        MethodBeat.i(77830);
        DevicesLoginManageListFragment target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(77830);
            throw e;
        }
        // The target is cleared first, then this class's views, and only then the base class
        // bindings.
        this.target = null;

        target.listView = null;
        target.mLoginNumber = null;

        super.unbind();
        MethodBeat.o(77830);
    }
}
