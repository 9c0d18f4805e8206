package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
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
import com.melverel.cloudoffice.UI.Message.view.SwipeShowTimeGroupLayout;
import com.melverel.cloudoffice.View.AutoScrollBottomLayout;
import com.melverel.view.ptr.header.PathLoadingView;

/**
 * Binds the views and click handlers of a GroupDetailActivity and releases them in unbind; every
 * id below must exist in the layout, or binding throws.
 */
public class GroupDetailActivity_ViewBinding implements Unbinder {

    private GroupDetailActivity target;

    /**
     * Each click-bound view is kept here so unbind can remove its listener.
     */
    private View replyContentLayoutView;

    private View replyDeleteView;

    private View backLayoutView;

    private View unreadUpLayoutView;

    private View failUpImageView;

    private View informHeaderView;

    private View informDelView;

    @UiThread
    public GroupDetailActivity_ViewBinding(GroupDetailActivity groupDetailActivity, View view) {
        MethodBeat.i(55671);
        this.target = groupDetailActivity;
        groupDetailActivity.logo = Utils.findRequiredViewAsType(view, R.id.logo, "field 'logo'", ImageView.class);
        groupDetailActivity.mUnreadCount = Utils.findRequiredViewAsType(view, R.id.unread_count, "field 'mUnreadCount'", TextView.class);
        groupDetailActivity.toUserName = Utils.findRequiredViewAsType(view, R.id.to_user_name, "field 'toUserName'", TextView.class);
        // One lookup yields both the field and the click target; castView verifies the type and
        // throws if the view is not a RelativeLayout.
        View findRequiredView = Utils.findRequiredView(view, R.id.reply_content_layout, "field 'replyContentLayout' and method 'replyContentClick'");
        groupDetailActivity.replyContentLayout = Utils.castView(findRequiredView, R.id.reply_content_layout, "field 'replyContentLayout'", RelativeLayout.class);
        this.replyContentLayoutView = findRequiredView;
        // Debouncing stops a rapid second tap from running replyContentClick twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(55791);
                groupDetailActivity.replyContentClick();
                MethodBeat.o(55791);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.reply_delete, "field 'replyDelete' and method 'deleteRply'");
        groupDetailActivity.replyDelete = Utils.castView(findRequiredView2, R.id.reply_delete, "field 'replyDelete'", ImageView.class);
        this.replyDeleteView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(56362);
                groupDetailActivity.deleteRply();
                MethodBeat.o(56362);
            }
        });
        groupDetailActivity.replyContent = Utils.findRequiredViewAsType(view, R.id.reply_content, "field 'replyContent'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.back_layout, "field 'mBackLayout' and method 'onBackLayoutClick'");
        groupDetailActivity.mBackLayout = Utils.castView(findRequiredView3, R.id.back_layout, "field 'mBackLayout'", RelativeLayout.class);
        this.backLayoutView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(55924);
                groupDetailActivity.onBackLayoutClick();
                MethodBeat.o(55924);
            }
        });
        groupDetailActivity.mTitleLayout = Utils.findRequiredView(view, R.id.title_layout, "field 'mTitleLayout'");
        groupDetailActivity.ivNotify = Utils.findRequiredViewAsType(view, R.id.iv_notify, "field 'ivNotify'", ImageView.class);
        groupDetailActivity.uploadBar = Utils.findRequiredView(view, R.id.upload_bar, "field 'uploadBar'");
        // The view is stored on the activity without a cast, then reused as the click target.
        groupDetailActivity.mUnreadUpLayout = Utils.findRequiredView(view, R.id.unread_up_layout, "field 'mUnreadUpLayout' and method 'onUnreadUpLayoutClick'");
        this.unreadUpLayoutView = groupDetailActivity.mUnreadUpLayout;
        this.unreadUpLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(56067);
                groupDetailActivity.onUnreadUpLayoutClick();
                MethodBeat.o(56067);
            }
        });
        groupDetailActivity.mUnreadUpTv = Utils.findRequiredViewAsType(view, R.id.unread_up_tv, "field 'mUnreadUpTv'", TextView.class);
        groupDetailActivity.mUnreadUpImage = Utils.findRequiredViewAsType(view, R.id.unread_up_iv, "field 'mUnreadUpImage'", ImageView.class);
        groupDetailActivity.mFailUpLayout = Utils.findRequiredView(view, R.id.fail_up_layout, "field 'mFailUpLayout'");
        groupDetailActivity.mFailUpTv = Utils.findRequiredViewAsType(view, R.id.fail_up_tv, "field 'mFailUpTv'", TextView.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.fail_up_iv, "field 'mFailUpImage' and method 'onFailUpIv'");
        groupDetailActivity.mFailUpImage = Utils.castView(findRequiredView4, R.id.fail_up_iv, "field 'mFailUpImage'", ImageView.class);
        this.failUpImageView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(55710);
                groupDetailActivity.onFailUpIv();
                MethodBeat.o(55710);
            }
        });
        groupDetailActivity.previewImgLayout = Utils.findRequiredView(view, R.id.preview_img_layout, "field 'previewImgLayout'");
        groupDetailActivity.preImg = Utils.findRequiredViewAsType(view, R.id.pre_img, "field 'preImg'", ImageView.class);
        groupDetailActivity.previewMaskLayout = Utils.findRequiredView(view, R.id.preview_mask_layout, "field 'previewMaskLayout'");
        View findRequiredView5 = Utils.findRequiredView(view, R.id.inform_header, "field 'informHeader' and method 'onInformHeaderClick'");
        groupDetailActivity.informHeader = findRequiredView5;
        this.informHeaderView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(56071);
                groupDetailActivity.onInformHeaderClick();
                MethodBeat.o(56071);
            }
        });
        groupDetailActivity.informTitleTv = Utils.findRequiredViewAsType(view, R.id.inform_title, "field 'informTitleTv'", TextView.class);
        groupDetailActivity.informIcon = Utils.findRequiredViewAsType(view, R.id.inform_icon, "field 'informIcon'", ImageView.class);
        groupDetailActivity.layout_tip_load_history = Utils.findRequiredViewAsType(view, R.id.layout_tip_load_history, "field 'layout_tip_load_history'", LinearLayout.class);
        groupDetailActivity.path_loading_view = Utils.findRequiredViewAsType(view, R.id.path_loading_view, "field 'path_loading_view'", PathLoadingView.class);
        groupDetailActivity.scrollBottomLayout = Utils.findRequiredViewAsType(view, R.id.scroll_bottom_layout, "field 'scrollBottomLayout'", AutoScrollBottomLayout.class);
        groupDetailActivity.swipeShowTimeGroupLayout = Utils.findRequiredViewAsType(view, R.id.swipe_time, "field 'swipeShowTimeGroupLayout'", SwipeShowTimeGroupLayout.class);
        // Bound only for its click handler; the activity has no field for it.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.inform_del, "method 'onInformDelClick'");
        this.informDelView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(55574);
                groupDetailActivity.onInformDelClick();
                MethodBeat.o(55574);
            }
        });
        MethodBeat.o(55671);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(55672);
        GroupDetailActivity groupDetailActivity = this.target;
        // A second unbind throws, since target is nulled by the first.
        if (groupDetailActivity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(55672);
            throw illegalStateException;
        }
        this.target = null;
        groupDetailActivity.logo = null;
        groupDetailActivity.mUnreadCount = null;
        groupDetailActivity.toUserName = null;
        groupDetailActivity.replyContentLayout = null;
        groupDetailActivity.replyDelete = null;
        groupDetailActivity.replyContent = null;
        groupDetailActivity.mBackLayout = null;
        groupDetailActivity.mTitleLayout = null;
        groupDetailActivity.ivNotify = null;
        groupDetailActivity.uploadBar = null;
        groupDetailActivity.mUnreadUpLayout = null;
        groupDetailActivity.mUnreadUpTv = null;
        groupDetailActivity.mUnreadUpImage = null;
        groupDetailActivity.mFailUpLayout = null;
        groupDetailActivity.mFailUpTv = null;
        groupDetailActivity.mFailUpImage = null;
        groupDetailActivity.previewImgLayout = null;
        groupDetailActivity.preImg = null;
        groupDetailActivity.previewMaskLayout = null;
        groupDetailActivity.informHeader = null;
        groupDetailActivity.informTitleTv = null;
        groupDetailActivity.informIcon = null;
        groupDetailActivity.layout_tip_load_history = null;
        groupDetailActivity.path_loading_view = null;
        groupDetailActivity.scrollBottomLayout = null;
        groupDetailActivity.swipeShowTimeGroupLayout = null;
        // Listeners are removed after the fields are cleared; the views kept in this class are
        // still valid at this point.
        this.replyContentLayoutView.setOnClickListener(null);
        this.replyContentLayoutView = null;
        this.replyDeleteView.setOnClickListener(null);
        this.replyDeleteView = null;
        this.backLayoutView.setOnClickListener(null);
        this.backLayoutView = null;
        this.unreadUpLayoutView.setOnClickListener(null);
        this.unreadUpLayoutView = null;
        this.failUpImageView.setOnClickListener(null);
        this.failUpImageView = null;
        this.informHeaderView.setOnClickListener(null);
        this.informHeaderView = null;
        this.informDelView.setOnClickListener(null);
        this.informDelView = null;
        MethodBeat.o(55672);
    }
}
