package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.material.SwitchButton;

/**
 * Binds the three views this fragment uses. Each view must exist in the layout, or the lookup
 * fails when the view is created.
 */
public class RecruitNewPositionSaveFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitNewPositionSaveFragment target;

    @UiThread
    public RecruitNewPositionSaveFragment_ViewBinding(RecruitNewPositionSaveFragment target, View source) {
        super(target, source);
        MethodBeat.i(40700);
        this.target = target;

        target.mLl_choose_member = Utils.findRequiredViewAsType(source, R.id.ll_choose_member, "field 'mLl_choose_member'", LinearLayout.class);
        target.customerSwitch = Utils.findRequiredViewAsType(source, R.id.connections_state_switch, "field 'customerSwitch'", SwitchButton.class);
        target.mExamInfo = Utils.findRequiredViewAsType(source, R.id.et_exam, "field 'mExamInfo'", EditText.class);
        MethodBeat.o(40700);
    }

    /**
     * May run only once; a second call throws. Fields are cleared before the superclass unbinds.
     */
    @Override
    public void unbind() {
        MethodBeat.i(40701);
        RecruitNewPositionSaveFragment target = this.target;
        if (target == null) {
            MethodBeat.o(40701);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLl_choose_member = null;
        target.customerSwitch = null;
        target.mExamInfo = null;

        super.unbind();
        MethodBeat.o(40701);
    }
}
