package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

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
 * Holds the avatar view separately because its click listener must be detached in unbind, after
 * the fragment field is gone.
 */
public class ChatMainFragmentV2_ViewBinding extends BaseFragment_ViewBinding {
    private ChatMainFragmentV2 fragment;
    private View avatarView;

    @UiThread
    public ChatMainFragmentV2_ViewBinding(final ChatMainFragmentV2 fragment, View source) {
        super(fragment, source);
        MethodBeat.i(59592);
        this.fragment = fragment;
        // Apart from card_view, all views are required, so a missing id or wrong type fails the
        // whole bind at construction.
        fragment.unread_item_count = Utils.findRequiredViewAsType(source, R.id.unread_item_count, "field 'unread_item_count'", RedCircleView.class);
        fragment.mTabs = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'mTabs'", PagerSlidingTabStripWithRedDot.class);
        fragment.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPager'", CustomViewPager.class);
        fragment.iv_message_cross_notify = Utils.findRequiredViewAsType(source, R.id.iv_message_cross_notify, "field 'iv_message_cross_notify'", RedCircleView.class);
        // notify_layout is kept as a plain View, so any View type in the layout is accepted here.
        fragment.notify_layout = Utils.findRequiredView(source, R.id.notify_layout, "field 'notify_layout'");
        fragment.noticeCount = Utils.findRequiredViewAsType(source, R.id.notice_count, "field 'noticeCount'", RedCircleView.class);
        fragment.iv_chat_mode = Utils.findRequiredViewAsType(source, R.id.iv_chat_mode, "field 'iv_chat_mode'", ImageView.class);
        // card_view is optional and may be null when the layout lacks it, so the fragment must
        // check it before use.
        fragment.card_view = Utils.findOptionalViewAsType(source, R.id.card_view, "field 'card_view'", FloatingActionCardView.class);
        fragment.mGroupIcon = Utils.findRequiredViewAsType(source, R.id.iv_group_icon, "field 'mGroupIcon'", CircleImageView.class);
        fragment.mGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mGroupName'", TextView.class);
        fragment.mGroupLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_root_group, "field 'mGroupLayout'", LinearLayout.class);
        // The lookup text names both the field and the click method so a missing view reports both
        // uses.
        View view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mUserAvatar' and method 'gotoSetting'");
        fragment.mUserAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mUserAvatar'", CircleImageView.class);
        this.avatarView = view;
        // The debouncing listener drops rapid repeat taps, so gotoSetting is not launched twice by
        // one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                MethodBeat.i(59197);
                // Calls through the captured fragment, not this.fragment, so it does not depend on
                // whether the binding has been cleared.
                fragment.gotoSetting();
                MethodBeat.o(59197);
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
        MethodBeat.o(59592);
    }

    @Override // com.melverel.cloudoffice.Base.BaseFragment_ViewBinding
    public void unbind() {
        MethodBeat.i(59593);
        ChatMainFragmentV2 fragment = this.fragment;
        // Unbinding twice is an error; the trace exit is recorded before throwing so the traced
        // method stays balanced.
        if (fragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(59593);
            throw illegalStateException;
        }
        // Nulling this.fragment first marks the binding as spent for any later unbind call.
        this.fragment = null;
        fragment.unread_item_count = null;
        fragment.mTabs = null;
        fragment.mViewPager = null;
        fragment.iv_message_cross_notify = null;
        fragment.notify_layout = null;
        fragment.noticeCount = null;
        fragment.iv_chat_mode = null;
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
        // The avatar listener holds the fragment, so it is removed to stop a retained view from
        // keeping the fragment alive.
        this.avatarView.setOnClickListener(null);
        this.avatarView = null;
        // Superclass cleanup runs only after this class has released its own views and listeners.
        super.unbind();
        MethodBeat.o(59593);
    }
}
