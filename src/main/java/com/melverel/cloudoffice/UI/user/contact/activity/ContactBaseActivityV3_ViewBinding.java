package com.melverel.cloudoffice.UI.user.contact.activity;

import android.view.View;

import androidx.annotation.UiThread;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.AbsDynamicCloseActivity_ViewBinding;

/**
 * Binds the optional loading view of ContactBaseActivityV3 after the AbsDynamicCloseActivity
 * bindings.
 */
public class ContactBaseActivityV3_ViewBinding extends AbsDynamicCloseActivity_ViewBinding {
    private ContactBaseActivityV3 target;

    @UiThread
    public ContactBaseActivityV3_ViewBinding(ContactBaseActivityV3 target, View source) {
        super(target, source);
        MethodBeat.i(62775);
        this.target = target;
        // A plain lookup rather than a required one, since loading_layout may be absent and
        // mLoading is @Nullable.
        target.mLoading = source.findViewById(R.id.loading_layout);
        MethodBeat.o(62775);
    }

    @Override
    public void unbind() {
        MethodBeat.i(62776);
        ContactBaseActivityV3 target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(62776);
            throw illegalStateException;
        }
        this.target = null;
        target.mLoading = null;
        super.unbind();
        MethodBeat.o(62776);
    }
}
