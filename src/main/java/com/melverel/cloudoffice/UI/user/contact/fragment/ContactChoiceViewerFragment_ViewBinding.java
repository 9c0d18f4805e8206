package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Binds the list view into the fragment and clears it again on unbind.
 */
public class ContactChoiceViewerFragment_ViewBinding extends ContactBaseFragmentV2_ViewBinding {

    private ContactChoiceViewerFragment target;

    @UiThread
    public ContactChoiceViewerFragment_ViewBinding(ContactChoiceViewerFragment target, View source) {
        super(target, source);

        MethodBeat.i(65667);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);

        MethodBeat.o(65667);
    }

    @Override
    public void unbind() {
        MethodBeat.i(65668);

        ContactChoiceViewerFragment target = this.target;
        // A second unbind throws, because the target was already cleared the first time.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(65668);
            throw e;
        }
        this.target = null;

        target.mRecyclerView = null;

        // The subclass field is cleared before the superclass unbinds its own bindings.
        super.unbind();

        MethodBeat.o(65668);
    }
}
