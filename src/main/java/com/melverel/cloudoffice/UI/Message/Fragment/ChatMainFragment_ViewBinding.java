package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.CustomViewPager;
import com.melverel.cloudoffice.View.FloatingActionCardView;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.View.RedCircleView;

/**
 * Like the V2 binding but with an extra clickable device-login row, so two views keep listeners
 * that unbind must detach.
 */
public class ChatMainFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ChatMainFragment fragment;
    private View deviceLoginView;
    private View avatarView;

    @UiThread
    public ChatMainFragment_ViewBinding(final ChatMainFragment fragment, View source) {
        super(fragment, source);
        MethodBeat.i(59192);
        this.fragment = fragment;
        // All lookups except card_view throw on a missing id or wrong type, so this layout must
        // provide each of them.
        fragment.mTabs = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'mTabs'", PagerSlidingTabStripWithRedDot.class);
        fragment.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPager'", CustomViewPager.class);
        // mDeviceLogin stays an untyped View, and the same reference is kept so its listener can
        // be cleared later.
        View view = Utils.findRequiredView(source, R.id.last_device_login, "field 'mDeviceLogin' and method 'onLastDeviceLoginClick'");
        fragment.mDeviceLogin = view;
        this.deviceLoginView = view;
        // Debounced so a quick double tap on the device-login row calls onLastDeviceLoginClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                MethodBeat.i(61006);
                fragment.onLastDeviceLoginClick();
                MethodBeat.o(61006);
            }
        });
        fragment.mDeviceIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'mDeviceIcon'", ImageView.class);
        fragment.mDeviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'mDeviceName'", TextView.class);
        fragment.mDeviceCount = Utils.findRequiredViewAsType(source, R.id.device_count, "field 'mDeviceCount'", TextView.class);
        fragment.iv_message_cross_notify = Utils.findRequiredViewAsType(source, R.id.iv_message_cross_notify, "field 'iv_message_cross_notify'", RedCircleView.class);
        fragment.notify_layout = Utils.findRequiredView(source, R.id.notify_layout, "field 'notify_layout'");
        fragment.noticeCount = Utils.findRequiredViewAsType(source, R.id.notice_count, "field 'noticeCount'", RedCircleView.class);
        fragment.iv_chat_mode = Utils.findRequiredViewAsType(source, R.id.iv_chat_mode, "field 'iv_chat_mode'", ImageView.class);
        // The field name and the id differ; the layout id recyclerView is what is looked up.
        fragment.recycler_view_header = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycler_view_header'", RecyclerView.class);
        // Optional lookup: card_view can be null if the layout omits it.
        fragment.card_view = Utils.findOptionalViewAsType(source, R.id.card_view, "field 'card_view'", FloatingActionCardView.class);
        fragment.mGroupIcon = Utils.findRequiredViewAsType(source, R.id.iv_group_icon, "field 'mGroupIcon'", CircleImageView.class);
        fragment.mGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mGroupName'", TextView.class);
        fragment.mGroupLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_root_group, "field 'mGroupLayout'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mUserAvatar' and method 'gotoSetting'");
        fragment.mUserAvatar = Utils.castView(view2, R.id.iv_avatar, "field 'mUserAvatar'", CircleImageView.class);
        this.avatarView = view2;
        // Second debounced listener; it captures the final fragment parameter, so it keeps that
        // fragment reachable until removed.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                MethodBeat.i(60415);
                fragment.gotoSetting();
                MethodBeat.o(60415);
            }
        });
        fragment.mImageBackground = Utils.findRequiredViewAsType(source, R.id.bg_image_view, "field 'mImageBackground'", ImageView.class);
        fragment.mAvatarLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_root_avatar, "field 'mAvatarLayout'", RelativeLayout.class);
        fragment.mChatType = Utils.findRequiredViewAsType(source, R.id.tv_chat_type, "field 'mChatType'", TextView.class);
        fragment.mSearch = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_search, "field 'mSearch'", ImageView.class);
        fragment.mNotify = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_msg_notify, "field 'mNotify'", ImageView.class);
        fragment.mClickMore = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_more, "field 'mClickMore'", ImageView.class);
        fragment.mContainer = Utils.findRequiredViewAsType(source, R.id.ft_container, "field 'mContainer'", LinearLayout.class);
        fragment.mMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mMore'", RelativeLayout.class);
        MethodBeat.o(59192);
    }

    @Override // com.melverel.cloudoffice.Base.BaseFragment_ViewBinding
    public void unbind() {
        MethodBeat.i(59193);
        ChatMainFragment fragment = this.fragment;
        // A repeated unbind throws; the trace exit is written first to keep entry and exit paired.
        if (fragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(59193);
            throw illegalStateException;
        }
        this.fragment = null;
        fragment.mTabs = null;
        fragment.mViewPager = null;
        fragment.mDeviceLogin = null;
        fragment.mDeviceIcon = null;
        fragment.mDeviceName = null;
        fragment.mDeviceCount = null;
        fragment.iv_message_cross_notify = null;
        fragment.notify_layout = null;
        fragment.noticeCount = null;
        fragment.iv_chat_mode = null;
        fragment.recycler_view_header = null;
        fragment.card_view = null;
        fragment.mGroupIcon = null;
        fragment.mGroupName = null;
        fragment.mGroupLayout = null;
        fragment.mUserAvatar = null;
        fragment.mImageBackground = null;
        fragment.mAvatarLayout = null;
        fragment.mChatType = null;
        fragment.mSearch = null;
        fragment.mNotify = null;
        fragment.mClickMore = null;
        fragment.mContainer = null;
        fragment.mMore = null;
        // Both stored views drop their listeners, which capture the fragment; skipping either
        // would leave that view referencing it.
        this.deviceLoginView.setOnClickListener(null);
        this.deviceLoginView = null;
        this.avatarView.setOnClickListener(null);
        this.avatarView = null;
        // Runs the superclass cleanup only after every field and listener here has been cleared.
        super.unbind();
        MethodBeat.o(59193);
    }
}
