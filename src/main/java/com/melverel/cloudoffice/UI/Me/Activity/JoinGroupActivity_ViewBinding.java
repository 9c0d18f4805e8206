/*
 * Binds JoinGroupActivity's views from a source view tree onto its fields and wires its click
 * handlers, after the base binding has bound its own views. Most click views reuse views just
 * stored on the target, so the field lookups must run first. Radar and scan are looked up only for
 * their clicks. unbind clears the target's fields, detaches every listener through the binding's
 * own references, and then lets the base binding release its part.
 */
package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.activity.AccountBaseActivity_ViewBinding;
import com.melverel.cloudoffice.View.EnhancedRedCircleView;

/**
 * Binds the views of JoinGroupActivity and routes its seven clickable views to the screen's
 * handlers; unbind removes the listeners again.
 */
public class JoinGroupActivity_ViewBinding extends AccountBaseActivity_ViewBinding {
    /**
     * Set by the constructor and cleared first in unbind; a null here is how a second unbind is
     * detected.
     */
    private JoinGroupActivity target;

    /**
     * The binding keeps its own reference to each clickable view so that unbind can still reach
     * them after the target's fields have been nulled.
     */
    private View radarView;
    private View invalidGroupView;
    private View introduceVideoView;
    private View systemNoticeView;
    private View scanView;
    private View logoutView;
    private View applyView;

    @UiThread
    public JoinGroupActivity_ViewBinding(final JoinGroupActivity target, View source) {
        // The base binding binds its own views from the same source before any field of this
        // screen is looked up.
        super(target, source);
        this.target = target;
        // Each lookup throws an exception naming the quoted field when the id is absent from
        // source or the view has another type, so a layout change shows up at bind time rather
        // than as a null later.
        target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        target.ivSystemNotice = Utils.findRequiredViewAsType(source, R.id.iv_system_notice, "field 'ivSystemNotice'", ImageView.class);
        target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", ImageView.class);
        target.tvSystemNoticeUnread = Utils.findRequiredViewAsType(source, R.id.tv_system_notice_unread, "field 'tvSystemNoticeUnread'", EnhancedRedCircleView.class);
        target.mViewInvalidGroupTv = Utils.findRequiredViewAsType(source, R.id.account_view_invalid_group, "field 'mViewInvalidGroupTv'", TextView.class);
        target.layoutSystemNotice = Utils.findRequiredViewAsType(source, R.id.layout_system_notice, "field 'layoutSystemNotice'", RelativeLayout.class);
        target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_system_apply, "field 'tvApply'", TextView.class);
        target.mLayoutIntroduceVideo = Utils.findRequiredViewAsType(source, R.id.layout_introduce_video, "field 'mLayoutIntroduceVideo'", LinearLayout.class);

        // Radar and scan are found by id only for their clicks and are not stored on the target.
        radarView = Utils.findRequiredView(source, R.id.btn_click_radar_a, "method 'onRadarClick'");
        // DebouncingOnClickListener forwards a tap to doClick and drops further taps that arrive
        // before the main thread re-enables it, so a quick double tap runs the handler once.
        radarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadarClick();
            }
        });
        // Reuses the view already stored in mViewInvalidGroupTv, so this depends on the field
        // lookups above; the other click views taken from target fields depend on them in the same
        // way.
        invalidGroupView = target.mViewInvalidGroupTv;
        invalidGroupView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInvalidGroupClick();
            }
        });
        introduceVideoView = target.mLayoutIntroduceVideo;
        introduceVideoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIntroduceVideoClick();
            }
        });
        systemNoticeView = target.layoutSystemNotice;
        systemNoticeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSystemNoticeClick();
            }
        });
        scanView = Utils.findRequiredView(source, R.id.btn_click_scan_a, "method 'onClickScan'");
        scanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickScan();
            }
        });
        logoutView = target.tvLogout;
        logoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogoutClick();
            }
        });
        applyView = target.tvApply;
        applyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApplyClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and clearing target before anything else makes a second unbind throw instead of
        // touching the views twice.
        JoinGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivScan = null;
        target.ivSystemNotice = null;
        target.tvLogout = null;
        target.tvSystemNoticeUnread = null;
        target.mViewInvalidGroupTv = null;
        target.layoutSystemNotice = null;
        target.tvApply = null;
        target.mLayoutIntroduceVideo = null;

        // Listeners are removed through the binding's own references because the target's fields
        // were nulled above; afterwards no tap can call back into the screen.
        radarView.setOnClickListener(null);
        radarView = null;
        invalidGroupView.setOnClickListener(null);
        invalidGroupView = null;
        introduceVideoView.setOnClickListener(null);
        introduceVideoView = null;
        systemNoticeView.setOnClickListener(null);
        systemNoticeView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        applyView.setOnClickListener(null);
        applyView = null;
        // Subclass fields are cleared before the base binding releases its own views.
        super.unbind();
    }
}
