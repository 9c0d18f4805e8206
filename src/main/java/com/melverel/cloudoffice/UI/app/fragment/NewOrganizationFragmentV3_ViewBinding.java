package com.melverel.cloudoffice.UI.app.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.RedCircleView;

/**
 * Binds the views and click handlers that NewOrganizationFragmentV3 declares with @BindView and @OnClick.
 */
public class NewOrganizationFragmentV3_ViewBinding extends BaseFragment_ViewBinding {
    private NewOrganizationFragmentV3 target;
    private View view0;
    private View view1;

    @UiThread
    public NewOrganizationFragmentV3_ViewBinding(NewOrganizationFragmentV3 target, View source) {
        super(target, source);
        this.target = target;
        target.mNotify = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_msg_notify, "field 'mNotify'", ImageView.class);
        target.mClickMore = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_more, "field 'mClickMore'", ImageView.class);
        target.mMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mMore'", RelativeLayout.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mBack'", TextView.class);
        target.mGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mGroupName'", TextView.class);
        target.mGroupIcon = Utils.findRequiredViewAsType(source, R.id.iv_group_icon, "field 'mGroupIcon'", CircleImageView.class);
        target.mChatType = Utils.findRequiredViewAsType(source, R.id.tv_chat_type, "field 'mChatType'", TextView.class);
        target.mGroupLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_root_group, "field 'mGroupLayout'", LinearLayout.class);
        target.mChangeSkin = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_search, "field 'mChangeSkin'", ImageView.class);
        target.noticeCount = Utils.findRequiredViewAsType(source, R.id.notice_count, "field 'noticeCount'", RedCircleView.class);
        target.notify_layout = Utils.findRequiredView(source, R.id.notify_layout, "field 'notify_layout'");
        target.iv_message_cross_notify = Utils.findRequiredViewAsType(source, R.id.iv_message_cross_notify, "field 'iv_message_cross_notify'", RedCircleView.class);
        target.mServiceCode = Utils.findRequiredViewAsType(source, R.id.iv_service_code, "field 'mServiceCode'", ImageView.class);
        target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
        target.group_name_view = Utils.findRequiredViewAsType(source, R.id.group_name_view, "field 'group_name_view'", TextView.class);
        target.user_name_view = Utils.findRequiredViewAsType(source, R.id.user_name_view, "field 'user_name_view'", TextView.class);
        target.contact_layout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contact_layout'", RelativeLayout.class);
        target.user_avatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'user_avatar'", CircleImageView.class);
        target.layout_pin_yin = Utils.findRequiredView(source, R.id.layout_pin_yin, "field 'layout_pin_yin'");
        target.tv_nike_name_pin_yin = Utils.findRequiredViewAsType(source, R.id.tv_nike_name_pin_yin, "field 'tv_nike_name_pin_yin'", TextView.class);
        target.lr_message_brodcast = Utils.findRequiredView(source, R.id.lr_message_brodcast, "field 'lr_message_brodcast'");
        target.lr_global_setting = Utils.findRequiredView(source, R.id.lr_global_setting, "field 'lr_global_setting'");
        target.lr_account_safe = Utils.findRequiredView(source, R.id.lr_account_safe, "field 'lr_account_safe'");
        target.lr_about = Utils.findRequiredView(source, R.id.lr_about, "field 'lr_about'");
        View view;
        view = Utils.findRequiredView(source, R.id.title_to_setting, "method 'gotoSetting'");
        view0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_layout, "method 'goToContactDetail'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToContactDetail();
            }
        });
    }

    @Override
    public void unbind() {
        NewOrganizationFragmentV3 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mNotify = null;
        target.mClickMore = null;
        target.mMore = null;
        target.mBack = null;
        target.mGroupName = null;
        target.mGroupIcon = null;
        target.mChatType = null;
        target.mGroupLayout = null;
        target.mChangeSkin = null;
        target.noticeCount = null;
        target.notify_layout = null;
        target.iv_message_cross_notify = null;
        target.mServiceCode = null;
        target.tv_user_id = null;
        target.group_name_view = null;
        target.user_name_view = null;
        target.contact_layout = null;
        target.user_avatar = null;
        target.layout_pin_yin = null;
        target.tv_nike_name_pin_yin = null;
        target.lr_message_brodcast = null;
        target.lr_global_setting = null;
        target.lr_account_safe = null;
        target.lr_about = null;
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
        super.unbind();
    }
}
