package com.melverel.cloudoffice.UI.File.video.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

/**
 * Binds the fragment's fields and click handlers to views in its layout. Every id here must exist
 * in the layout, or binding throws.
 */
public class VideoMoreSettingNewsFragment_ViewBinding implements Unbinder {

    private VideoMoreSettingNewsFragment target;

    /**
     * Click-bearing views are kept so unbind can remove their listeners.
     */
    private View viewRatioNormal;
    private View viewRatio43;
    private View viewRatio169;
    private View viewModeOne;
    private View viewModeThree;
    private View viewRoot;

    @UiThread
    public VideoMoreSettingNewsFragment_ViewBinding(final VideoMoreSettingNewsFragment target, View source) {
        MethodBeat.i(47108);
        this.target = target;

        View view;
        target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.video_ratio_normal, "field 'mVideoRatioNormal' and method 'onSettingClick'");
        target.mVideoRatioNormal = Utils.castView(view, R.id.video_ratio_normal, "field 'mVideoRatioNormal'", TextView.class);
        viewRatioNormal = view;
        // Debounced listeners drop rapid repeat taps, so a fast double tap sends only one request
        // or event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(47071);
                target.onSettingClick(v);
                MethodBeat.o(47071);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_ratio_4_3, "field 'mVideoRatio43' and method 'onSettingClick'");
        target.mVideoRatio43 = Utils.castView(view, R.id.video_ratio_4_3, "field 'mVideoRatio43'", TextView.class);
        viewRatio43 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(47123);
                target.onSettingClick(v);
                MethodBeat.o(47123);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_ratio_16_9, "field 'mVideoRatio169' and method 'onSettingClick'");
        target.mVideoRatio169 = Utils.castView(view, R.id.video_ratio_16_9, "field 'mVideoRatio169'", TextView.class);
        viewRatio169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(47078);
                target.onSettingClick(v);
                MethodBeat.o(47078);
            }
        });
        target.mIvRoate = Utils.findRequiredViewAsType(source, R.id.iv_roate, "field 'mIvRoate'", ImageView.class);
        target.mRlRoate = Utils.findRequiredViewAsType(source, R.id.rl_roate, "field 'mRlRoate'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_m1, "field 'mTvM1' and method 'onSettingClick'");
        target.mTvM1 = Utils.castView(view, R.id.tv_m1, "field 'mTvM1'", TextView.class);
        viewModeOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(47127);
                target.onSettingClick(v);
                MethodBeat.o(47127);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_m3, "field 'mTvM3' and method 'onSettingClick'");
        target.mTvM3 = Utils.castView(view, R.id.tv_m3, "field 'mTvM3'", TextView.class);
        viewModeThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(47114);
                target.onSettingClick(v);
                MethodBeat.o(47114);
            }
        });
        target.mSwitcherBg = Utils.findRequiredViewAsType(source, R.id.switcher_bg, "field 'mSwitcherBg'", CustomSwitchSettingView.class);
        target.mSwitcherProgress = Utils.findRequiredViewAsType(source, R.id.switcher_progress, "field 'mSwitcherProgress'", CustomSwitchSettingView.class);
        // Root is bound only for clicks and has no field in the fragment.
        view = Utils.findRequiredView(source, R.id.root, "method 'onSettingClick'");
        viewRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(47142);
                target.onSettingClick(v);
                MethodBeat.o(47142);
            }
        });
        MethodBeat.o(47108);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(47109);
        VideoMoreSettingNewsFragment target = this.target;
        // A second unbind is an error, not a no-op.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(47109);
            throw illegalStateException;
        }
        this.target = null;

        target.viewContent = null;
        target.mVideoRatioNormal = null;
        target.mVideoRatio43 = null;
        target.mVideoRatio169 = null;
        target.mIvRoate = null;
        target.mRlRoate = null;
        target.mTvM1 = null;
        target.mTvM3 = null;
        target.mSwitcherBg = null;
        target.mSwitcherProgress = null;

        // Listeners are removed so the views stop holding the fragment through the handler
        // closures.
        viewRatioNormal.setOnClickListener(null);
        viewRatioNormal = null;
        viewRatio43.setOnClickListener(null);
        viewRatio43 = null;
        viewRatio169.setOnClickListener(null);
        viewRatio169 = null;
        viewModeOne.setOnClickListener(null);
        viewModeOne = null;
        viewModeThree.setOnClickListener(null);
        viewModeThree = null;
        viewRoot.setOnClickListener(null);
        viewRoot = null;

        MethodBeat.o(47109);
    }
}
