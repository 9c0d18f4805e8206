package com.melverel.cloudoffice.UI.user.contact.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.EnhancedRedCircleView;
import com.melverel.cloudoffice.View.RedCircleView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Builds on the base binding. The super constructor binds inherited fields first, and unbind calls
 * super last, after this class's own fields are cleared.
 */
public class InviteContactActivity_ViewBinding extends ContactBaseActivityV2_ViewBinding {
    private InviteContactActivity target;

    /**
     * These clickable views are kept only so unbind can detach their listeners.
     */
    private View inviteLayoutView;
    private View inviteByInputView;
    private View inviteLocalContactView;
    private View invite115FriendView;
    private View inviteByRadarView;
    private View inviteByWeChatView;

    @UiThread
    public InviteContactActivity_ViewBinding(InviteContactActivity target, View source) {
        super(target, source);
        MethodBeat.i(62557);
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mCountInfoTv = Utils.findRequiredViewAsType(source, R.id.contact_count_info, "field 'mCountInfoTv'", TextView.class);
        View view;
        // mInviteLayout is both an activity field and a click target. It is stored in the activity
        // and also in inviteLayoutView for unbind.
        view = Utils.findRequiredView(source, R.id.layout_invite_review, "field 'mInviteLayout' and method 'onInviteClick'");
        target.mInviteLayout = view;
        inviteLayoutView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // posted a reset. The guard is shared by all debounced views, so a rapid double tap runs
        // only one invite action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(62700);
                target.onInviteClick();
                MethodBeat.o(62700);
            }
        });
        target.mInvateRedCircle = Utils.findRequiredViewAsType(source, R.id.wait_invite_red_view, "field 'mInvateRedCircle'", EnhancedRedCircleView.class);
        target.mInviteCountTv = Utils.findRequiredViewAsType(source, R.id.tv_wait_invite_count, "field 'mInviteCountTv'", TextView.class);
        target.mBuyButton = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'mBuyButton'", Button.class);
        // Bound as a plain View, so no type is checked for ll_switch_group.
        target.ll_switch_group = Utils.findRequiredView(source, R.id.ll_switch_group, "field 'll_switch_group'");
        target.groupAvartar = Utils.findRequiredViewAsType(source, R.id.iv_group_avatar, "field 'groupAvartar'", CircleImageView.class);
        target.groupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'groupName'", TextView.class);
        target.redCircleView = Utils.findRequiredViewAsType(source, R.id.view_red_count, "field 'redCircleView'", RedCircleView.class);
        // Looked up only for its click handler. The activity has no field for it.
        view = Utils.findRequiredView(source, R.id.invite_by_input, "method 'inviteByInput'");
        inviteByInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(62559);
                target.inviteByInput();
                MethodBeat.o(62559);
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_local_contact, "method 'inviteLocalContact'");
        inviteLocalContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(62671);
                target.inviteLocalContact();
                MethodBeat.o(62671);
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_115_friend, "method 'invite115Friend'");
        invite115FriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(62582);
                target.invite115Friend();
                MethodBeat.o(62582);
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_by_radar, "method 'inviteByRadar'");
        inviteByRadarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(62720);
                target.inviteByRadar();
                MethodBeat.o(62720);
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_by_wechat, "method 'inviteByWeChat'");
        inviteByWeChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(62568);
                target.inviteByWeChat();
                MethodBeat.o(62568);
            }
        });
        MethodBeat.o(62557);
    }

    @Override
    public void unbind() {
        MethodBeat.i(62558);
        InviteContactActivity target = this.target;
        // Same guard as the base pattern: a repeated unbind throws rather than clearing twice.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(62558);
            throw illegalStateException;
        }
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mCountInfoTv = null;
        target.mInviteLayout = null;
        target.mInvateRedCircle = null;
        target.mInviteCountTv = null;
        target.mBuyButton = null;
        target.ll_switch_group = null;
        target.groupAvartar = null;
        target.groupName = null;
        target.redCircleView = null;

        // Each anonymous listener holds the activity through target. Removing it stops the views
        // from keeping the activity reachable.
        inviteLayoutView.setOnClickListener(null);
        inviteLayoutView = null;
        inviteByInputView.setOnClickListener(null);
        inviteByInputView = null;
        inviteLocalContactView.setOnClickListener(null);
        inviteLocalContactView = null;
        invite115FriendView.setOnClickListener(null);
        invite115FriendView = null;
        inviteByRadarView.setOnClickListener(null);
        inviteByRadarView = null;
        inviteByWeChatView.setOnClickListener(null);
        inviteByWeChatView = null;

        // super runs last so the base class clears its fields after this subclass.
        super.unbind();
        MethodBeat.o(62558);
    }
}
