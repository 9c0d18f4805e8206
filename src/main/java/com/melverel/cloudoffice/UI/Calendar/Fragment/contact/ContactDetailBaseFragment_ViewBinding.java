package com.melverel.cloudoffice.UI.Calendar.Fragment.contact;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment_ViewBinding;
import com.melverel.cloudoffice.View.LinearListView;
import com.melverel.cloudoffice.View.RoundedImageView;

/**
 * Binds the contact detail views by id. Each view is required, so a layout without one of them
 * fails when the binding is created.
 */
public class ContactDetailBaseFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private ContactDetailBaseFragment target;

    @UiThread
    public ContactDetailBaseFragment_ViewBinding(ContactDetailBaseFragment target, View source) {
        super(target, source);
        MethodBeat.i(44030);

        this.target = target;

        target.mFaceImageView = Utils.findRequiredViewAsType(source, R.id.face, "field 'mFaceImageView'", RoundedImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mCompany = Utils.findRequiredViewAsType(source, R.id.company, "field 'mCompany'", TextView.class);
        target.mJobs = Utils.findRequiredViewAsType(source, R.id.jobs, "field 'mJobs'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", LinearListView.class);
        MethodBeat.o(44030);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44031);
        ContactDetailBaseFragment target = this.target;
        if (target == null) {
            RuntimeException runtimeException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(44031);
            throw runtimeException;
        }
        // The target is cleared first, so the null check above catches a repeated call.
        this.target = null;

        target.mFaceImageView = null;
        target.mName = null;
        target.mCompany = null;
        target.mJobs = null;
        target.mListView = null;

        super.unbind();
        MethodBeat.o(44031);
    }
}
