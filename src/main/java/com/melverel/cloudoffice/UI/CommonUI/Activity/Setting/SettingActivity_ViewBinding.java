package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.activity.AccountBaseActivity_ViewBinding;
import com.melverel.cloudoffice.View.CircleImageView;

/**
 * Adds the settings screen bindings on top of the account base bindings. The parent binds first
 * and unbinds last.
 */
public class SettingActivity_ViewBinding extends AccountBaseActivity_ViewBinding {
    private SettingActivity target;

    private View myDataView;
    private View vcardView;
    private View exitView;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        // super must run first, and the order of MethodBeat.i after it is fixed by that rule.
        super(target, source);
        MethodBeat.i(73857);

        this.target = target;

        target.lr_message_brodcast = Utils.findRequiredView(source, R.id.lr_message_brodcast, "field 'lr_message_brodcast'");
        target.lr_global_setting = Utils.findRequiredView(source, R.id.lr_global_setting, "field 'lr_global_setting'");
        target.lr_account_safe = Utils.findRequiredView(source, R.id.lr_account_safe, "field 'lr_account_safe'");
        target.ci_profile_image = Utils.findRequiredViewAsType(source, R.id.ci_me_profile_image, "field 'ci_profile_image'", CircleImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.mUserCateTextView = Utils.findRequiredViewAsType(source, R.id.user_cate, "field 'mUserCateTextView'", TextView.class);
        target.lr_about = Utils.findRequiredView(source, R.id.lr_about, "field 'lr_about'");
        target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
        // These three clickable views are held only as listener owners. The activity gets no field
        // for them, only a click method.
        View viewRlMyData = Utils.findRequiredView(source, R.id.rl_my_data, "method 'onMyDataClick'");
        myDataView = viewRlMyData;
        viewRlMyData.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(73856);
                target.onMyDataClick();
                MethodBeat.o(73856);
            }
        });
        View viewLlVCard = Utils.findRequiredView(source, R.id.ll_vcard, "method 'onVcardClick'");
        vcardView = viewLlVCard;
        viewLlVCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(73737);
                target.onVcardClick();
                MethodBeat.o(73737);
            }
        });
        View viewLrExit = Utils.findRequiredView(source, R.id.lr_exit, "method 'onExitClick'");
        exitView = viewLrExit;
        viewLrExit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(73859);
                target.onExitClick();
                MethodBeat.o(73859);
            }
        });
        MethodBeat.o(73857);
    }

    @Override
    public void unbind() {
        MethodBeat.i(73858);
        SettingActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(73858);
            throw illegalStateException;
        }
        this.target = null;

        target.lr_message_brodcast = null;
        target.lr_global_setting = null;
        target.lr_account_safe = null;
        target.ci_profile_image = null;
        target.tv_user_name = null;
        target.mUserCateTextView = null;
        target.lr_about = null;
        target.tv_user_id = null;

        // Each stored view has its listener removed so that none of them still references the
        // activity.
        myDataView.setOnClickListener(null);
        myDataView = null;
        vcardView.setOnClickListener(null);
        vcardView = null;
        exitView.setOnClickListener(null);
        exitView = null;

        // The parent bindings are released last, reversing the order they were bound in the
        // constructor.
        super.unbind();
        MethodBeat.o(73858);
    }
}
