package com.melverel.cloudoffice.UI.user.contact.choicev3.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactCombineListFragment_ViewBinding;

public class ContactCombineSearchListFragmentV3_ViewBinding extends ContactCombineListFragment_ViewBinding {
    private ContactCombineSearchListFragmentV3 target;

    @UiThread
    public ContactCombineSearchListFragmentV3_ViewBinding(ContactCombineSearchListFragmentV3 target, View source) {
        super(target, source);
        MethodBeat.i(66936);

        this.target = target;

        // Throws if the layout has no contact_search_no_result_text view of type TextView.
        target.mSearchEmptyTv = Utils.findRequiredViewAsType(source, R.id.contact_search_no_result_text, "field 'mSearchEmptyTv'", TextView.class);
        MethodBeat.o(66936);
    }

    @Override
    public void unbind() {
        MethodBeat.i(66937);
        ContactCombineSearchListFragmentV3 target = this.target;
        // A second unbind is an error rather than a no-op; each binding may be cleared only once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(66937);
            throw illegalStateException;
        }
        this.target = null;

        // This field is cleared before the parent unbinds, which is the reverse of the order used
        // when binding.
        target.mSearchEmptyTv = null;

        super.unbind();
        MethodBeat.o(66937);
    }
}
