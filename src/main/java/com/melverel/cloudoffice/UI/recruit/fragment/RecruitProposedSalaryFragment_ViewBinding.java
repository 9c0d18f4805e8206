package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.dynamicview.DynamicEditText;

/**
 * Binds the views of RecruitProposedSalaryFragment's layout onto its fields. The base binding
 * handles the fields it declares itself.
 */
public class RecruitProposedSalaryFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitProposedSalaryFragment target;

    @UiThread
    public RecruitProposedSalaryFragment_ViewBinding(RecruitProposedSalaryFragment target, View source) {
        super(target, source);
        MethodBeat.i(41009);
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type. The
        // quoted field name only serves that error message.
        target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
        target.select_at = Utils.findRequiredViewAsType(source, R.id.select_at, "field 'select_at'", TextView.class);
        target.who_can_review = Utils.findRequiredViewAsType(source, R.id.who_can_review, "field 'who_can_review'", TextView.class);
        target.et_dynamic_content = Utils.findRequiredViewAsType(source, R.id.et_dynamic_content, "field 'et_dynamic_content'", DynamicEditText.class);
        MethodBeat.o(41009);
    }

    @Override
    public void unbind() {
        MethodBeat.i(41010);
        RecruitProposedSalaryFragment target = this.target;
        // unbind works once. A second call throws because target was already cleared.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(41010);
            throw exception;
        } else {
            this.target = null;
            target.edittext = null;
            target.select_at = null;
            target.who_can_review = null;
            target.et_dynamic_content = null;
            super.unbind();
            MethodBeat.o(41010);
        }
    }
}
