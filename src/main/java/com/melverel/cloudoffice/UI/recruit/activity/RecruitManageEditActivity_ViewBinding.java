package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;

/**
 * Binds the views of RecruitManageEditActivity and wires the click on the choose-group row;
 * unbind() undoes both and may run only once.
 */
public class RecruitManageEditActivity_ViewBinding implements Unbinder {

    private RecruitManageEditActivity target;

    private View chooseGroupView;

    @UiThread
    public RecruitManageEditActivity_ViewBinding(RecruitManageEditActivity recruitManageEditActivity, View view) {
        MethodBeat.i(39104);
        this.target = recruitManageEditActivity;
        // Each lookup throws if the id is missing from the layout or the view is not of the given
        // type, so a layout change fails here at bind time rather than later with a null field.
        recruitManageEditActivity.mChooseMember = Utils.findRequiredViewAsType(view, R.id.iv_choose_member, "field 'mChooseMember'", ImageView.class);
        recruitManageEditActivity.mChooseAllPosition = Utils.findRequiredViewAsType(view, R.id.rl_all_position, "field 'mChooseAllPosition'", RelativeLayout.class);
        recruitManageEditActivity.mChoosePosition = Utils.findRequiredViewAsType(view, R.id.tv_choose_position, "field 'mChoosePosition'", TextView.class);
        recruitManageEditActivity.mManagePosition = Utils.findRequiredViewAsType(view, R.id.et_manage_position, "field 'mManagePosition'", EditText.class);
        recruitManageEditActivity.mManagePhone = Utils.findRequiredViewAsType(view, R.id.et_manage_phone, "field 'mManagePhone'", EditText.class);
        recruitManageEditActivity.mManageEmail = Utils.findRequiredViewAsType(view, R.id.et_manage_email, "field 'mManageEmail'", EditText.class);
        recruitManageEditActivity.mChooseName = Utils.findRequiredViewAsType(view, R.id.tv_choose_name, "field 'mChooseName'", TextView.class);
        recruitManageEditActivity.mAllPositionImage = Utils.findRequiredViewAsType(view, R.id.iv_all_position_image, "field 'mAllPositionImage'", ImageView.class);
        recruitManageEditActivity.mChoosePositionImage = Utils.findRequiredViewAsType(view, R.id.iv_choose_position_image, "field 'mChoosePositionImage'", ImageView.class);
        recruitManageEditActivity.mLl_choose_member = Utils.findRequiredViewAsType(view, R.id.ll_choose_member, "field 'mLl_choose_member'", LinearLayout.class);
        recruitManageEditActivity.mAssignPosition = Utils.findRequiredViewAsType(view, R.id.rl_assign_position, "field 'mAssignPosition'", RelativeLayout.class);
        recruitManageEditActivity.mFace = Utils.findRequiredViewAsType(view, R.id.iv_face, "field 'mFace'", CircleImageView.class);
        // The row view is kept in a field because unbind() must detach the listener from this same
        // view.
        View findRequiredView = Utils.findRequiredView(view, R.id.ll_choose_group, "method 'onClick'");
        this.chooseGroupView = findRequiredView;
        // The debouncing listener drops clicks that arrive too close together, so a double tap
        // calls onClick only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(37104);
                recruitManageEditActivity.onClick(view2);
                MethodBeat.o(37104);
            }
        });
        MethodBeat.o(39104);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(39105);
        RecruitManageEditActivity recruitManageEditActivity = this.target;
        // A null target means unbind() already ran; a second call throws instead of silently doing
        // nothing.
        if (recruitManageEditActivity != null) {
            this.target = null;
            recruitManageEditActivity.mChooseMember = null;
            recruitManageEditActivity.mChooseAllPosition = null;
            recruitManageEditActivity.mChoosePosition = null;
            recruitManageEditActivity.mManagePosition = null;
            recruitManageEditActivity.mManagePhone = null;
            recruitManageEditActivity.mManageEmail = null;
            recruitManageEditActivity.mChooseName = null;
            recruitManageEditActivity.mAllPositionImage = null;
            recruitManageEditActivity.mChoosePositionImage = null;
            recruitManageEditActivity.mLl_choose_member = null;
            recruitManageEditActivity.mAssignPosition = null;
            recruitManageEditActivity.mFace = null;
            // Dropping the listener releases the anonymous class, which holds the activity, from
            // the view.
            this.chooseGroupView.setOnClickListener(null);
            this.chooseGroupView = null;
            MethodBeat.o(39105);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(39105);
        throw illegalStateException;
    }
}
