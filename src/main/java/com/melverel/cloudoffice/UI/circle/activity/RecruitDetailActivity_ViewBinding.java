/*
 * Extends the post details binding with the recruit screen's toolbar, counters and bottom views.
 * The parent constructor binds the inherited fields first, then this class binds its own. Unbind
 * clears its own fields before delegating to the parent unbind.
 */
package com.melverel.cloudoffice.UI.circle.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class RecruitDetailActivity_ViewBinding extends PostDetailsActivity_ViewBinding {
    private RecruitDetailActivity target;

    @UiThread
    public RecruitDetailActivity_ViewBinding(RecruitDetailActivity target, View source) {
        // The parent binding has to run first so the inherited fields are set before these
        // lookups.
        super(target, source);
        MethodBeat.i(85330);
        this.target = target;
        // findRequiredView fails right away if the id is missing from the layout; the typed
        // lookups also check the class.
        target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar_close = Utils.findRequiredViewAsType(source, R.id.toolbar_close, "field 'toolbar_close'", TextView.class);
        target.mReplyCountTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mReplyCountTv'", TextView.class);
        target.mResumeBottomLayout = Utils.findRequiredView(source, R.id.bottom_resume_common, "field 'mResumeBottomLayout'");
        target.mDeliveryLayout = Utils.findRequiredView(source, R.id.linear_delivery_layout, "field 'mDeliveryLayout'");
        target.mDeliveryTv = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'mDeliveryTv'", TextView.class);
        target.layout_bottom_more2 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_more2, "field 'layout_bottom_more2'", LinearLayout.class);
        MethodBeat.o(85330);
    }

    @Override
    public void unbind() {
        MethodBeat.i(85331);
        RecruitDetailActivity target = this.target;
        // A second unbind throws here, before the parent's fields are touched.
        if(target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(85331);
            throw exception;
        } else {
            this.target = null;
            target.toolbar = null;
            target.toolbar_close = null;
            target.mReplyCountTv = null;
            target.mResumeBottomLayout = null;
            target.mDeliveryLayout = null;
            target.mDeliveryTv = null;
            target.layout_bottom_more2 = null;
            // The parent unbind runs last and clears the fields this class inherits.
            super.unbind();
            MethodBeat.o(85331);
        }
    }
}
