package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Binds the fragment's list view to the framework id android.R.id.list and clears it again on
 * unbind.
 */
public class ContactDetailPersonalCardFragment_ViewBinding extends ContactBaseFragmentV2_ViewBinding {
    private ContactDetailPersonalCardFragment target;

    @UiThread
    public ContactDetailPersonalCardFragment_ViewBinding(ContactDetailPersonalCardFragment target, View source) {
        super(target, source);
        MethodBeat.i(65630);
        this.target = target;
        // Throws if the layout has no android.R.id.list view or that view is not a ListView.
        target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", ListView.class);
        MethodBeat.o(65630);
    }

    @Override
    public void unbind() {
        MethodBeat.i(65631);
        ContactDetailPersonalCardFragment target = this.target;
        // A second unbind throws instead of silently passing, because the target is nulled on the
        // first call.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(65631);
            throw illegalStateException;
        }
        this.target = null;
        target.mListView = null;
        // The superclass unbinds only after this class has cleared its own fields.
        super.unbind();
        MethodBeat.o(65631);
    }
}
