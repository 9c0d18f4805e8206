package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Adds the search fragment's empty-result text to the fields bound by the parent binding.
 */
public class ContactWaitReviewSearchFragment_ViewBinding extends AbsContactListFragment_ViewBinding {
    private ContactWaitReviewSearchFragment target;

    @UiThread
    public ContactWaitReviewSearchFragment_ViewBinding(ContactWaitReviewSearchFragment target, View source) {
        super(target, source);
        MethodBeat.i(65429);
        this.target = target;
        // Throws if the layout has no contact_search_no_result_text view or if that view is not a
        // TextView.
        target.mSearchEmptyTv = Utils.findRequiredViewAsType(source, R.id.contact_search_no_result_text, "field 'mSearchEmptyTv'", TextView.class);
        MethodBeat.o(65429);
    }

    @Override
    public void unbind() {
        MethodBeat.i(65430);
        ContactWaitReviewSearchFragment target = this.target;
        // A second unbind throws. The exit mark is recorded before the throw so every entry mark
        // still has an exit.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(65430);
            throw illegalStateException;
        }
        this.target = null;
        target.mSearchEmptyTv = null;
        // The parent's fields are released after this class's own, the reverse of the binding
        // order.
        super.unbind();
        MethodBeat.o(65430);
    }
}
