package com.melverel.cloudoffice.UI.circle.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * Binds the option list view of the parameter picker and releases it on unbind.
 */
public class ResumeSearchParamSelectActivity_ViewBinding implements Unbinder {
    private ResumeSearchParamSelectActivity target;

    @UiThread
    public ResumeSearchParamSelectActivity_ViewBinding(ResumeSearchParamSelectActivity resumeSearchParamSelectActivity, View view) {
        MethodBeat.i(85450);
        this.target = resumeSearchParamSelectActivity;
        // Throws at bind time if the layout has no list_view of the expected type.
        resumeSearchParamSelectActivity.mListView = Utils.findRequiredViewAsType(view, R.id.list_view, "field 'mListView'", ListViewExtensionFooter.class);
        MethodBeat.o(85450);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(85451);
        ResumeSearchParamSelectActivity resumeSearchParamSelectActivity = this.target;
        if (resumeSearchParamSelectActivity != null) {
            this.target = null;
            resumeSearchParamSelectActivity.mListView = null;
            MethodBeat.o(85451);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(85451);
        throw illegalStateException;
    }
}
