package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.LinkTextView;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

/**
 * Binds the detail fragment's views, then relies on the parent binding for the base class's own
 * fields, which super binds first.
 */
public class CircleInfoDetailsFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private CircleInfoDetailsFragment target;

    @UiThread
    public CircleInfoDetailsFragment_ViewBinding(CircleInfoDetailsFragment target, View source) {
        // The parent binding must run before this class's lookups, since the base fragment's
        // fields come from the same source view.
        super(target, source);
        MethodBeat.i(87531);
        this.target = target;

        target.circleCompany = Utils.findRequiredViewAsType(source, R.id.circle_company, "field 'circleCompany'", LinearLayout.class);
        target.riv_circle_icon = Utils.findRequiredViewAsType(source, R.id.riv_circle_icon, "field 'riv_circle_icon'", CircleImageView.class);
        target.tv_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
        target.tv_circle_id = Utils.findRequiredViewAsType(source, R.id.tv_circle_id, "field 'tv_circle_id'", TextView.class);
        target.mri_initiator = Utils.findRequiredViewAsType(source, R.id.mri_initiator, "field 'mri_initiator'", TextView.class);
        target.mri_category = Utils.findRequiredViewAsType(source, R.id.mri_category, "field 'mri_category'", TextView.class);
        target.mri_district = Utils.findRequiredViewAsType(source, R.id.mri_district, "field 'mri_district'", TextView.class);
        target.mri_expire = Utils.findRequiredViewAsType(source, R.id.mri_expire, "field 'mri_expire'", TextView.class);
        target.ll_intro = Utils.findRequiredViewAsType(source, R.id.ll_intro, "field 'll_intro'", RelativeLayout.class);
        target.circle_intro = Utils.findRequiredViewAsType(source, R.id.circle_intro, "field 'circle_intro'", TextView.class);
        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
        target.msg_remind = Utils.findRequiredViewAsType(source, R.id.msg_remind, "field 'msg_remind'", CustomSwitchSettingView.class);
        target.stick_current_circle = Utils.findRequiredViewAsType(source, R.id.stick_current_circle, "field 'stick_current_circle'", CustomSwitchSettingView.class);
        target.ll_member_info = Utils.findRequiredViewAsType(source, R.id.ll_member_info, "field 'll_member_info'", LinearLayout.class);
        target.ll_member = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'll_member'", LinearLayout.class);
        target.tv_member = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tv_member'", TextView.class);
        target.ll_post = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'll_post'", LinearLayout.class);
        target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
        target.ll_browse = Utils.findRequiredViewAsType(source, R.id.ll_browse, "field 'll_browse'", LinearLayout.class);
        target.tv_browse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tv_browse'", TextView.class);
        target.iv_intro = Utils.findRequiredViewAsType(source, R.id.iv_intro, "field 'iv_intro'", ImageView.class);
        target.rbtn_exit = Utils.findRequiredViewAsType(source, R.id.rbtn_exit, "field 'rbtn_exit'", RoundedButton.class);
        // The field name differs from the id here; renaming either side alone breaks the binding
        // at runtime.
        target.moreDetails = Utils.findRequiredViewAsType(source, R.id.rl_circle_info, "field 'moreDetails'", RelativeLayout.class);
        target.mri_nature = Utils.findRequiredViewAsType(source, R.id.mri_nature, "field 'mri_nature'", TextView.class);
        // These two are plain View fields, so no type cast is checked for them, unlike the other
        // lookups.
        target.mri_nature_view = Utils.findRequiredView(source, R.id.mri_nature_view, "field 'mri_nature_view'");
        target.mri_scale = Utils.findRequiredViewAsType(source, R.id.mri_scale, "field 'mri_scale'", TextView.class);
        target.mri_scale_view = Utils.findRequiredView(source, R.id.mri_scale_view, "field 'mri_scale_view'");
        target.mri_web = Utils.findRequiredViewAsType(source, R.id.mri_web, "field 'mri_web'", LinkTextView.class);
        target.mri_phone = Utils.findRequiredViewAsType(source, R.id.mri_phone, "field 'mri_phone'", TextView.class);
        target.mri_email = Utils.findRequiredViewAsType(source, R.id.mri_email, "field 'mri_email'", TextView.class);
        target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
        target.ll_email = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'll_email'", LinearLayout.class);
        target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", RelativeLayout.class);
        target.ll_telephone = Utils.findRequiredViewAsType(source, R.id.ll_telephone, "field 'll_telephone'", LinearLayout.class);
        target.tv_circle_renewal = Utils.findRequiredViewAsType(source, R.id.tv_circle_renewal, "field 'tv_circle_renewal'", TextView.class);
        MethodBeat.o(87531);
    }

    @Override
    public void unbind() {
        MethodBeat.i(87532);
        // Snapshot of target so the check and the clearing below act on the same object.
        CircleInfoDetailsFragment target = this.target;
        if (target == null) {
            MethodBeat.o(87532);
            // Unbinding twice throws; the tracing exit call comes first so the bracket stays
            // balanced.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.circleCompany = null;
        target.riv_circle_icon = null;
        target.tv_circle_name = null;
        target.tv_circle_id = null;
        target.mri_initiator = null;
        target.mri_category = null;
        target.mri_district = null;
        target.mri_expire = null;
        target.ll_intro = null;
        target.circle_intro = null;
        target.tv_company = null;
        target.msg_remind = null;
        target.stick_current_circle = null;
        target.ll_member_info = null;
        target.ll_member = null;
        target.tv_member = null;
        target.ll_post = null;
        target.tv_post = null;
        target.ll_browse = null;
        target.tv_browse = null;
        target.iv_intro = null;
        target.rbtn_exit = null;
        target.moreDetails = null;
        target.mri_nature = null;
        target.mri_nature_view = null;
        target.mri_scale = null;
        target.mri_scale_view = null;
        target.mri_web = null;
        target.mri_phone = null;
        target.mri_email = null;
        target.tv_edit = null;
        target.ll_email = null;
        target.ll_address = null;
        target.ll_telephone = null;
        target.tv_circle_renewal = null;

        // The parent unbinds last, after this class's fields, mirroring the constructor where it
        // bound first.
        super.unbind();
        MethodBeat.o(87532);
    }
}
