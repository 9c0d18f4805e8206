package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedImageView;

/**
 * Binds the card's views and attaches click listeners. The row views are also kept in their own
 * fields so unbind can detach the listeners after target has been cleared.
 */
public class CircleUserCardFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CircleUserCardFragment target;

    private View managePowerView;

    private View banSpeechView;

    private View followCircleView;

    @UiThread
    public CircleUserCardFragment_ViewBinding(CircleUserCardFragment target, View source) {
        super(target, source);
        MethodBeat.i(86733);
        this.target = target;

        target.mUserIconIv = Utils.findRequiredViewAsType(source, R.id.ci_circle_user_image, "field 'mUserIconIv'", RoundedImageView.class);

        target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.tv_circle_user_name, "field 'mUserNameTv'", TextView.class);

        target.mVipIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_icon, "field 'mVipIcon'", ImageView.class);

        target.mUIDTv = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mUIDTv'", TextView.class);

        target.lr_recent_visit_time = Utils.findRequiredView(source, R.id.lr_recent_visit_time, "field 'lr_recent_visit_time'");

        View view;
        view = Utils.findRequiredView(source, R.id.rl_manage_power, "field 'rl_manage_power' and method 'OnClick'");

        target.rl_manage_power = view;
        managePowerView = view;

        // The debouncing listener drops repeat taps that arrive in quick succession before
        // forwarding them to OnClick. The two rows share that method and are told apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(87111);
                target.OnClick(v);
                MethodBeat.o(87111);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ban_speech, "field 'rl_ban_speech' and method 'OnClick'");

        target.rl_ban_speech = view;
        banSpeechView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(86829);
                target.OnClick(v);
                MethodBeat.o(86829);
            }
        });

        target.tv_circle_visit_time = Utils.findRequiredViewAsType(source, R.id.tv_circle_visit_time, "field 'tv_circle_visit_time'", TextView.class);

        target.tv_manage_power = Utils.findRequiredViewAsType(source, R.id.tv_manage_power, "field 'tv_manage_power'", TextView.class);

        target.tv_ban_speech = Utils.findRequiredViewAsType(source, R.id.tv_ban_speech, "field 'tv_ban_speech'", TextView.class);

        target.tv_follow_circle_num = Utils.findRequiredViewAsType(source, R.id.tv_follow_circle_num, "field 'tv_follow_circle_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_follow_circle, "field 'fl_follow_circle' and method 'onFollowCircleLayoutClick'");

        target.fl_follow_circle = view;
        followCircleView = view;

        // Forwards to onFollowCircleLayoutClick, which returns early until both user info and
        // member detail have been set.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(87113);
                target.onFollowCircleLayoutClick();
                MethodBeat.o(87113);
            }
        });
        MethodBeat.o(86733);
    }

    /**
     * A second unbind throws IllegalStateException. After a normal unbind the fragment's view
     * fields are null, which the null checks in setBanSpeechState allow for.
     */
    @Override
    public void unbind() {
        MethodBeat.i(86734);


        CircleUserCardFragment target = this.target;

        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(86734);
            throw exception;
        } else {
            // target is cleared first so that a later or nested call reaches the "already cleared"
            // branch.
            this.target = null;

            target.mUserIconIv = null;

            target.mUserNameTv = null;

            target.mVipIcon = null;

            target.mUIDTv = null;

            target.lr_recent_visit_time = null;

            target.rl_manage_power = null;

            target.rl_ban_speech = null;

            target.tv_circle_visit_time = null;

            target.tv_manage_power = null;

            target.tv_ban_speech = null;

            target.tv_follow_circle_num = null;

            target.fl_follow_circle = null;

            // The listeners hold target, so they are detached through the saved views rather than
            // the fragment fields, which are already null by this point.
            managePowerView.setOnClickListener(null);

            managePowerView = null;

            banSpeechView.setOnClickListener(null);

            banSpeechView = null;
            followCircleView.setOnClickListener(null);

            followCircleView = null;

            super.unbind();
            MethodBeat.o(86734);
        }
    }
}
