package com.melverel.cloudoffice.UI.user.contact.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds mSearchView from R.id.search; the base binding covers the parent's views.
 */
public class ContactWaitReviewSearchActivity_ViewBinding extends ContactBaseActivityV2_ViewBinding {

    private ContactWaitReviewSearchActivity target;

    @UiThread
    public ContactWaitReviewSearchActivity_ViewBinding(ContactWaitReviewSearchActivity contactWaitReviewSearchActivity, View view) {
        super(contactWaitReviewSearchActivity, view);
        MethodBeat.i(62523);
        this.target = contactWaitReviewSearchActivity;
        // Throws when the layout has no R.id.search of type YYWSearchView, so the layout must keep
        // that view.
        contactWaitReviewSearchActivity.mSearchView = Utils.findRequiredViewAsType(view, R.id.search, "field 'mSearchView'", YYWSearchView.class);
        MethodBeat.o(62523);
    }

    @Override
    public void unbind() {
        MethodBeat.i(62524);
        ContactWaitReviewSearchActivity contactWaitReviewSearchActivity = this.target;
        // A second unbind throws instead of failing silently.
        if (contactWaitReviewSearchActivity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(62524);
            throw illegalStateException;
        }
        // Clears target before super.unbind so the view is not held after teardown.
        this.target = null;
        contactWaitReviewSearchActivity.mSearchView = null;
        super.unbind();
        MethodBeat.o(62524);
    }
}
