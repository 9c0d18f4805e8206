package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;
import com.melverel.cloudoffice.View.RedCircleView;

/**
 * Binds the views of an OfficeMainFragment to its fields and wires the avatar click; unbind()
 * reverses both and may run only once.
 */
public class OfficeMainFragment_ViewBinding extends BaseFragment_ViewBinding {

    private OfficeMainFragment target;

    /**
     * Kept only so unbind() can detach the click listener from the avatar view.
     */
    private View avatarView;

    @UiThread
    public OfficeMainFragment_ViewBinding(final OfficeMainFragment target, View source) {
        super(target, source);
        MethodBeat.i(83182);
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain every id below.
        target.tabs_view = Utils.findRequiredViewAsType(source, R.id.tabs_view, "field 'tabs_view'", PagerSlidingTabStripWithRedDot.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.allView = Utils.findRequiredViewAsType(source, R.id.all_view, "field 'allView'", TextView.class);
        target.informView = Utils.findRequiredViewAsType(source, R.id.inform_view, "field 'informView'", TextView.class);
        target.tabs_layout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'tabs_layout'", RelativeLayout.class);
        target.noticeCount = Utils.findRequiredViewAsType(source, R.id.notice_count, "field 'noticeCount'", RedCircleView.class);
        target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.textSwitcher, "field 'textSwitcher'", ViewSwitcher.class);
        target.announce_layout = Utils.findRequiredViewAsType(source, R.id.announce_layout, "field 'announce_layout'", RelativeLayout.class);
        target.notice_text = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'notice_text'", TextView.class);
        target.notify_layout = Utils.findRequiredView(source, R.id.notify_layout, "field 'notify_layout'");
        target.iv_message_cross_notify = Utils.findRequiredViewAsType(source, R.id.iv_message_cross_notify, "field 'iv_message_cross_notify'", RedCircleView.class);
        // The empty view uses the platform id android.R.id.empty, not an app id.
        target.commonEmptyView = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'commonEmptyView'", CommonEmptyView.class);
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", LinearLayout.class);
        View view;
        // One lookup serves both the mUserAvatar field and the click handler; the description
        // names both for the error text.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mUserAvatar' and method 'gotoSetting'");
        target.mUserAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mUserAvatar'", CircleImageView.class);
        avatarView = view;
        // The debouncing listener drops rapid repeat taps, so gotoSetting is not fired twice by a
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(82650);
                target.gotoSetting();
                MethodBeat.o(82650);
            }
        });
        target.mAvatarLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_root_avatar, "field 'mAvatarLayout'", RelativeLayout.class);
        target.mChatType = Utils.findRequiredViewAsType(source, R.id.tv_chat_type, "field 'mChatType'", TextView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_search, "field 'mSearch'", ImageView.class);
        target.mNotify = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_msg_notify, "field 'mNotify'", ImageView.class);
        target.mClickMore = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_more, "field 'mClickMore'", ImageView.class);
        target.mGroupLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_root_group, "field 'mGroupLayout'", LinearLayout.class);
        target.mGroupIcon = Utils.findRequiredViewAsType(source, R.id.iv_group_icon, "field 'mGroupIcon'", CircleImageView.class);
        target.mGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mGroupName'", TextView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mBack'", TextView.class);
        target.tag_line = Utils.findRequiredView(source, R.id.tag_line, "field 'tag_line'");
        target.mMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mMore'", RelativeLayout.class);
        MethodBeat.o(83182);
    }

    @Override
    public void unbind() {
        MethodBeat.i(83183);
        OfficeMainFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(83183);
            throw illegalStateException;
        } else {
            // Target is cleared before the fields so any later unbind call hits the check above.
            this.target = null;

            target.tabs_view = null;
            target.view_pager = null;
            target.allView = null;
            target.informView = null;
            target.tabs_layout = null;
            target.noticeCount = null;
            target.textSwitcher = null;
            target.announce_layout = null;
            target.notice_text = null;
            target.notify_layout = null;
            target.iv_message_cross_notify = null;
            target.commonEmptyView = null;
            target.content_layout = null;
            target.mUserAvatar = null;
            target.mAvatarLayout = null;
            target.mChatType = null;
            target.mSearch = null;
            target.mNotify = null;
            target.mClickMore = null;
            target.mGroupLayout = null;
            target.mGroupIcon = null;
            target.mGroupName = null;
            target.mBack = null;
            target.tag_line = null;
            target.mMore = null;

            // The listener holds the fragment through target; removing it lets the fragment be
            // collected while the view lives on.
            this.avatarView.setOnClickListener(null);
            this.avatarView = null;

            // The base class is unbound last, after this class has released its own views.
            super.unbind();
            MethodBeat.o(83183);
        }
    }
}
