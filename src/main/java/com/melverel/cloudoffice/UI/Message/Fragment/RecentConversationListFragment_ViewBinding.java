/*
 * Binds the optional last_device_login view onto the fragment on top of the base fragment's
 * bindings, and releases it when unbind is called.
 */
package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class RecentConversationListFragment_ViewBinding extends AbsChatContactFragment_ViewBinding {

    private RecentConversationListFragment target;

    @UiThread
    public RecentConversationListFragment_ViewBinding(RecentConversationListFragment target, View source) {
        super(target, source);
        MethodBeat.i(59817);
        this.target = target;
        // findViewById returns null when the layout lacks this id, which is why the field is
        // @Nullable.
        target.mDeviceLogin = source.findViewById(R.id.last_device_login);
        MethodBeat.o(59817);
    }

    @Override
    public void unbind() {
        MethodBeat.i(59818);
        RecentConversationListFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(59818);
            throw localIllegalStateException;
        }
        // The view reference is cleared before the base bindings are released.
        this.target = null;
        target.mDeviceLogin = null;
        super.unbind();
        MethodBeat.o(59818);
    }
}
