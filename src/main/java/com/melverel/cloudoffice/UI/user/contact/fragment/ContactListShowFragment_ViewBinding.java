package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Binds the list and empty views by the platform ids, so the layout must contain both.
 */
public class ContactListShowFragment_ViewBinding extends ContactBaseFragmentV2_ViewBinding {
    private ContactListShowFragment target;

    @UiThread
    public ContactListShowFragment_ViewBinding(ContactListShowFragment target, View source) {
        super(target, source);
        MethodBeat.i(65329);
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", ListView.class);
        target.empty = Utils.findRequiredView(source, android.R.id.empty, "field 'empty'");
        MethodBeat.o(65329);
    }

    @Override
    public void unbind() {
        MethodBeat.i(65330);
        ContactListShowFragment target = this.target;
        // Calling unbind twice throws, so the owner must unbind only once.
        if (target == null) {
            IllegalStateException ex = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(65330);
            throw ex;
        }
        this.target = null;

        // The fields are cleared before super.unbind so that the target holds no views after
        // teardown.
        target.mListView = null;
        target.empty = null;

        super.unbind();
        MethodBeat.o(65330);
    }
}
