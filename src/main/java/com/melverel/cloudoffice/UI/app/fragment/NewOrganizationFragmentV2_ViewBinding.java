package com.melverel.cloudoffice.UI.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.RedCircleView;

/**
 * Binds the views of NewOrganizationFragmentV2 and two click handlers: the contact layout opens
 * the contact detail and the avatar opens settings.
 */
public class NewOrganizationFragmentV2_ViewBinding extends BaseFragment_ViewBinding {
    private NewOrganizationFragmentV2 target;

    private View contactLayoutView;

    private View avatarView;

    @UiThread
    public NewOrganizationFragmentV2_ViewBinding(final NewOrganizationFragmentV2 target, View source) {
        super(target, source);
        MethodBeat.i(45973);

        this.target = target;

        View view;
        // Each findRequiredView fails at bind time if the id is missing from the layout or has the
        // wrong type, rather than leaving the field null.
        target.recycler_view_recruit_or_connection = Utils.findRequiredViewAsType(source, R.id.recycler_view_recruit_or_connection, "field 'recycler_view_recruit_or_connection'", RecyclerView.class);
        target.recycler_view_backstage = Utils.findRequiredViewAsType(source, R.id.recycler_view_backstage, "field 'recycler_view_backstage'", RecyclerView.class);
        target.layout_note_click = Utils.findRequiredView(source, R.id.layout_note_click, "field 'layout_note_click'");
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", CommonEmptyView.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
        target.iv_message_cross_notify = Utils.findRequiredViewAsType(source, R.id.iv_message_cross_notify, "field 'iv_message_cross_notify'", RedCircleView.class);
        target.user_avatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'user_avatar'", CircleImageView.class);
        target.user_name_view = Utils.findRequiredViewAsType(source, R.id.user_name_view, "field 'user_name_view'", TextView.class);
        target.group_name_view = Utils.findRequiredViewAsType(source, R.id.group_name_view, "field 'group_name_view'", TextView.class);
        // The contact layout is looked up as a plain View for the listener, then cast to
        // RelativeLayout for the field. Both references point to the same view.
        view = Utils.findRequiredView(source, R.id.contact_layout, "field 'contact_layout' and method 'goToContactDetail'");
        target.contact_layout = Utils.castView(view, R.id.contact_layout, "field 'contact_layout'", RelativeLayout.class);
        // contactLayoutView is kept so unbind can remove the listener after target.contact_layout
        // has been nulled.
        contactLayoutView = view;
        // Debounced, so rapid repeat taps call goToContactDetail only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(45977);
                target.goToContactDetail();
                MethodBeat.o(45977);
            }
        });
        target.mChatType = Utils.findRequiredViewAsType(source, R.id.tv_chat_type, "field 'mChatType'", TextView.class);
        target.mChangeSkin = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_search, "field 'mChangeSkin'", ImageView.class);
        target.mNotify = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_msg_notify, "field 'mNotify'", ImageView.class);
        target.mClickMore = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_more, "field 'mClickMore'", ImageView.class);
        target.mGroupLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_root_group, "field 'mGroupLayout'", LinearLayout.class);
        target.mGroupIcon = Utils.findRequiredViewAsType(source, R.id.iv_group_icon, "field 'mGroupIcon'", CircleImageView.class);
        target.mGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mGroupName'", TextView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mBack'", TextView.class);
        target.mMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mMore'", RelativeLayout.class);
        target.notify_layout = Utils.findRequiredView(source, R.id.notify_layout, "field 'notify_layout'");
        target.noticeCount = Utils.findRequiredViewAsType(source, R.id.notice_count, "field 'noticeCount'", RedCircleView.class);
        target.mRecycleBin = Utils.findRequiredViewAsType(source, R.id.tv_recycle_bin, "field 'mRecycleBin'", TextView.class);
        target.backset_layout = Utils.findRequiredViewAsType(source, R.id.backset_layout, "field 'backset_layout'", LinearLayout.class);
        target.mServiceCode = Utils.findRequiredViewAsType(source, R.id.iv_service_code, "field 'mServiceCode'", ImageView.class);
        // The iv_avatar view has no field on the target; avatarView is the only reference used to
        // clear its listener.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "method 'gotoSetting'");
        avatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(46082);
                target.gotoSetting();
                MethodBeat.o(46082);
            }
        });
        MethodBeat.o(45973);
    }

    @Override
    public void unbind() {
        MethodBeat.i(45974);

        NewOrganizationFragmentV2 target = this.target;
        // A second unbind throws, because target has been cleared.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(45974);
            throw illegalStateException;
        }
        this.target = null;

        target.recycler_view_recruit_or_connection = null;
        target.recycler_view_backstage = null;
        target.layout_note_click = null;
        target.empty_view = null;
        target.scroll_view = null;
        target.iv_message_cross_notify = null;
        target.user_avatar = null;
        target.user_name_view = null;
        target.group_name_view = null;
        target.contact_layout = null;
        target.mChatType = null;
        target.mChangeSkin = null;
        target.mNotify = null;
        target.mClickMore = null;
        target.mGroupLayout = null;
        target.mGroupIcon = null;
        target.mGroupName = null;
        target.mBack = null;
        target.mMore = null;
        target.notify_layout = null;
        target.noticeCount = null;
        target.mRecycleBin = null;
        target.backset_layout = null;
        target.mServiceCode = null;

        // The two click listeners are removed after the fields are nulled; they are reached
        // through views held in this class, not on the target.
        contactLayoutView.setOnClickListener(null);
        contactLayoutView = null;
        avatarView.setOnClickListener(null);
        avatarView = null;

        // The base class unbinds last.
        super.unbind();
        MethodBeat.o(45974);
    }
}
