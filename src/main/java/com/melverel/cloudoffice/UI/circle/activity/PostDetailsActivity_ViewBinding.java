package com.melverel.cloudoffice.UI.circle.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomReplyView;

/**
 * Unbinder that fills the activity's view fields from one view tree and clears them again in
 * unbind.
 */
public class PostDetailsActivity_ViewBinding implements Unbinder {
    private PostDetailsActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View manageView;

    @UiThread
    public PostDetailsActivity_ViewBinding(PostDetailsActivity target, View source) {
        MethodBeat.i(85093);
        this.target = target;

        target.mResumeBottomLayout  = Utils.findRequiredView(source,R.id.bottom_resume_common, "field 'mResumeBottomLayout'");
        target.mDeliveryLayout  = Utils.findRequiredView(source,R.id.linear_delivery_layout, "field 'mDeliveryLayout'");
        target.mDeliveryTv  = Utils.findRequiredViewAsType(source,R.id.tv_delivery, "field 'mDeliveryTv'", TextView.class);
        target.linear_favor  = Utils.findRequiredViewAsType(source,R.id.linear_favor, "field 'linear_favor'", FrameLayout.class);
        target.favor_resume  = Utils.findRequiredViewAsType(source,R.id.favor_resume, "field 'favor_resume'", ImageView.class);
        target.layout_bottom_more2  = Utils.findRequiredViewAsType(source,R.id.layout_bottom_more2, "field 'layout_bottom_more2'", LinearLayout.class);
        target.mCustomReplyView  = Utils.findRequiredViewAsType(source,R.id.crv_bottom_reply, "field 'mCustomReplyView'", CustomReplyView.class);
        // A single view serves as both the ivManage field and the click target for onManageClick.
        View manageView = Utils.findRequiredView(source,R.id.iv_manage, "field 'ivManage' and method 'onManageClick'");
        target.ivManage = Utils.castView(manageView, R.id.iv_manage, "field 'ivManage'", TextView.class);
        this.manageView = manageView;
        // The debouncing listener drops rapid repeat taps, so onManageClick is not triggered twice
        // by a double tap.
        manageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(85266);
                target.onManageClick();
                MethodBeat.o(85266);
            }
        });
        target.ivShortcut  = Utils.findRequiredViewAsType(source,R.id.iv_shortcut, "field 'ivShortcut'", ImageView.class);
        target.noNetwork  = Utils.findRequiredViewAsType(source,R.id.no_network, "field 'noNetwork'", LinearLayout.class);
        MethodBeat.o(85093);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(85094);
        PostDetailsActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(85094);
            throw exception;
        }
        // Target is cleared before the fields are nulled, so a later unbind call hits the check
        // above.
        this.target = null;

        target.mResumeBottomLayout = null;
        target.mDeliveryLayout = null;
        target.mDeliveryTv = null;
        target.linear_favor = null;
        target.favor_resume = null;
        target.layout_bottom_more2 = null;
        target.mCustomReplyView = null;
        target.ivManage = null;
        target.ivShortcut = null;
        target.noNetwork = null;

        // Removing the listener drops its reference to the activity, so the view does not keep the
        // activity alive after unbinding.
        manageView.setOnClickListener(null);
        manageView = null;
        MethodBeat.o(85094);
    }
}
