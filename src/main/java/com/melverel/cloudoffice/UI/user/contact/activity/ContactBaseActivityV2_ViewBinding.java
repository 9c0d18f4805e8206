package com.melverel.cloudoffice.UI.user.contact.activity;

import android.view.View;

import androidx.annotation.UiThread;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class ContactBaseActivityV2_ViewBinding extends ContactBaseUiActivity_ViewBinding {
    private ContactBaseActivityV2 target;

    @UiThread
    public ContactBaseActivityV2_ViewBinding(ContactBaseActivityV2 target, View source) {
        super(target, source);
        MethodBeat.i(62826);
        this.target = target;
        // loading_layout is optional, so a plain findViewById is used and mLoading may stay null.
        target.mLoading = source.findViewById(R.id.loading_layout);
        MethodBeat.o(62826);
    }

    @Override
    public void unbind() {
        MethodBeat.i(62827);
        ContactBaseActivityV2 target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(62827);
            throw illegalStateException;
        }
        this.target = null;
        target.mLoading = null;
        // Parent bindings are cleared after this class's own.
        super.unbind();
        MethodBeat.o(62827);
    }
}
