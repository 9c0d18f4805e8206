package com.melverel.cloudoffice.UI.user.contact.choicev3.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2_ViewBinding;

/**
 * Binds the search input on top of the base fragment's bindings; the parent constructor runs first
 * so its views are bound before this one.
 */
public class ContactChoiceViewerWithSearchFragment_ViewBinding extends ContactBaseFragmentV2_ViewBinding {
    private ContactChoiceViewerWithSearchFragment target;

    @UiThread
    public ContactChoiceViewerWithSearchFragment_ViewBinding(ContactChoiceViewerWithSearchFragment target, View source) {
        super(target, source);
        MethodBeat.i(66949);

        this.target = target;

        // Throws if the layout has no search_input view of type EditText, so every layout used by
        // this fragment must provide it.
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mSearchEt'", EditText.class);
        MethodBeat.o(66949);
    }

    @Override
    public void unbind() {
        MethodBeat.i(66950);
        ContactChoiceViewerWithSearchFragment target = this.target;
        // A second unbind is an error rather than a no-op; each binding may be cleared only once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(66950);
            throw illegalStateException;
        }
        this.target = null;

        // This field is cleared before the parent unbinds, which is the reverse of the order used
        // when binding.
        target.mSearchEt = null;

        super.unbind();
        MethodBeat.o(66950);
    }
}
