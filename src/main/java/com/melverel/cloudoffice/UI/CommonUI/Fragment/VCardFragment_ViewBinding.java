package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.LoadingCircleView;

/**
 * Binds VCardFragment's views and its three share click handlers.
 */
public class VCardFragment_ViewBinding extends BaseFragment_ViewBinding {
    private VCardFragment target;

    private View shareToFriendView;

    private View shareToRadarView;

    private View shareToMoreView;

    @UiThread
    public VCardFragment_ViewBinding(final VCardFragment target, View source) {
        super(target, source);
        MethodBeat.i(74191);
        this.target = target;

        View view;
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.my_image_view, "field 'iv_avatar'", ImageView.class);
        target.iv_vcard = Utils.findRequiredViewAsType(source, R.id.iv_vcard, "field 'iv_vcard'", ImageView.class);
        target.loading_cirle_view = Utils.findRequiredViewAsType(source, R.id.loading_cirle_view, "field 'loading_cirle_view'", LoadingCircleView.class);
        target.account_name = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'account_name'", TextView.class);
        target.departmentTv = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'departmentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_share_to_friend, "method 'onShareToFriendClick'");
        shareToFriendView = view;
        // Debouncing listener drops rapid repeated taps so a share is not started twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(74486);
                target.onShareToFriendClick();
                MethodBeat.o(74486);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_to_radar, "method 'onRadarShareClick'");
        shareToRadarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(74361);
                target.onRadarShareClick();
                MethodBeat.o(74361);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_to_more, "method 'onMoreShareClick'");
        shareToMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(74487);
                target.onMoreShareClick();
                MethodBeat.o(74487);
            }
        });
        MethodBeat.o(74191);
    }

    @Override
    public void unbind() {
        MethodBeat.i(74192);
        VCardFragment target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(74192);
            throw illegalStateException;
        }
        this.target = null;

        target.iv_avatar = null;
        target.iv_vcard = null;
        target.loading_cirle_view = null;
        target.account_name = null;
        target.departmentTv = null;

        // Listeners are cleared so the views no longer hold the fragment after unbind.
        shareToFriendView.setOnClickListener(null);
        shareToFriendView = null;
        shareToRadarView.setOnClickListener(null);
        shareToRadarView = null;
        shareToMoreView.setOnClickListener(null);
        shareToMoreView = null;

        super.unbind();
        MethodBeat.o(74192);
    }
}
