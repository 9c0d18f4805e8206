package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the three views by id. Each view is required, so a missing view fails while binding
 * instead of leaving a null field.
 */
public class RecruitNewPositionEditAddressFragment_ViewBinding extends BaseFragment_ViewBinding {

    private RecruitNewPositionEditAddressFragment target;

    @UiThread
    public RecruitNewPositionEditAddressFragment_ViewBinding(RecruitNewPositionEditAddressFragment target, View source) {
        super(target, source);
        MethodBeat.i(41074);
        this.target = target;
        target.mChooseArea = Utils.findRequiredViewAsType(source, R.id.rl_assign_position, "field 'mChooseArea'", RelativeLayout.class);
        target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.et_manage_position, "field 'mEditAddress'", EditText.class);
        target.mChooseAddressText = Utils.findRequiredViewAsType(source, R.id.tv_choose_position, "field 'mChooseAddressText'", TextView.class);
        MethodBeat.o(41074);
    }

    @Override
    public void unbind() {
        MethodBeat.i(41075);
        RecruitNewPositionEditAddressFragment target = this.target;
        // unbind may run only once. A second call throws instead of clearing fields that are
        // already null.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(41075);
            throw illegalStateException;
        } else {
            // The target reference is cleared before the view fields, and super.unbind runs last,
            // so the base class fields are released after this subclass's fields.
            this.target = null;
            target.mChooseArea = null;
            target.mEditAddress = null;
            target.mChooseAddressText = null;
            super.unbind();
            MethodBeat.o(41075);
        }
    }
}
