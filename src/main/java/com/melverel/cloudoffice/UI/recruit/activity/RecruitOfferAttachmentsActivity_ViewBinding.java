package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the single list view of the attachments screen.
 */
public class RecruitOfferAttachmentsActivity_ViewBinding implements Unbinder {
    private RecruitOfferAttachmentsActivity target;

    @UiThread
    public RecruitOfferAttachmentsActivity_ViewBinding(RecruitOfferAttachmentsActivity target, View source) {
        MethodBeat.i(37492);
        this.target = target;

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", ListView.class);
        MethodBeat.o(37492);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(37493);
        RecruitOfferAttachmentsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) {
            IllegalStateException error = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(37493);
            throw error;
        }
        this.target = null;

        // Releases the list view so the activity no longer holds it after unbind.
        target.recycler_view = null;

        MethodBeat.o(37493);
    }
}
