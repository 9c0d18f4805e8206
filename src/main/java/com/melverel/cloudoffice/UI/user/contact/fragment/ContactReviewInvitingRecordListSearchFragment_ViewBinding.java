package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class ContactReviewInvitingRecordListSearchFragment_ViewBinding extends AbsContactInviteRecordListFragment_ViewBinding {
    private ContactReviewInvitingRecordListSearchFragment target;

    @UiThread
    public ContactReviewInvitingRecordListSearchFragment_ViewBinding(ContactReviewInvitingRecordListSearchFragment target, View source) {
        super(target, source);
        MethodBeat.i(66056);

        this.target = target;

        // The no-result text view is required; a layout without contact_search_no_result_text
        // fails during binding, not later.
        target.mSearchEmptyTv = Utils.findRequiredViewAsType(source, R.id.contact_search_no_result_text, "field 'mSearchEmptyTv'", TextView.class);

        MethodBeat.o(66056);
    }

    @Override
    public void unbind() {
        MethodBeat.i(66057);
        ContactReviewInvitingRecordListSearchFragment target = this.target;
        if (target == null) {
            IllegalStateException ex = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(66057);
            throw ex;
        }
        this.target = null;

        target.mSearchEmptyTv = null;

        super.unbind();
        MethodBeat.o(66057);
    }
}
