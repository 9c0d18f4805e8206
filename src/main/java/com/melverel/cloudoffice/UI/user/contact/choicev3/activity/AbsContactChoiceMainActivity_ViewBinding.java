package com.melverel.cloudoffice.UI.user.contact.choicev3.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactBaseActivityV2_ViewBinding;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Binds the views and the group-layout click handler onto the activity; unbind() undoes both and
 * may run only once.
 */
public class AbsContactChoiceMainActivity_ViewBinding extends ContactBaseActivityV2_ViewBinding {

    private com.melverel.cloudoffice.UI.user.contact.choicev3.activity.AbsContactChoiceMainActivity target;

    private View companyLayoutView;

    @UiThread
    public AbsContactChoiceMainActivity_ViewBinding(com.melverel.cloudoffice.UI.user.contact.choicev3.activity.AbsContactChoiceMainActivity target, View source) {
        super(target, source);
        MethodBeat.i(66744);

        this.target = target;

        View view;
        // findRequiredView throws if the layout has no company_layout view, so every layout used
        // with this activity must contain it.
        view = Utils.findRequiredView(source, R.id.company_layout, "field 'mChooseGroupLayout' and method 'onChooseGroupClick'");
        target.mChooseGroupLayout = view;
        // The view is kept here so unbind() can detach the click listener after the target's
        // fields are cleared.
        companyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(66746);
                target.onChooseGroupClick();
                MethodBeat.o(66746);
            }
        });
        target.mGroupIconIv = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'mGroupIconIv'", ImageView.class);
        target.mGroupNameTv = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mGroupNameTv'", TextView.class);
        target.mHeaderFrameLayout = Utils.findRequiredViewAsType(source, R.id.choice_header, "field 'mHeaderFrameLayout'", FrameLayout.class);

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);

        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mIndicator'", com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot.class);

        MethodBeat.o(66744);
    }

    @Override
    public void unbind() {
        MethodBeat.i(66745);

        AbsContactChoiceMainActivity target = this.target;
        // A second unbind() call fails here rather than clearing the bindings twice.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(66745);
            throw e;
        }

        this.target = null;

        target.mChooseGroupLayout = null;
        target.mGroupIconIv = null;
        target.mGroupNameTv = null;
        target.mHeaderFrameLayout = null;
        target.mViewPager = null;
        target.mIndicator = null;

        // The listener captures the target, so it is cleared to stop the view holding the
        // activity.
        companyLayoutView.setOnClickListener(null);
        companyLayoutView = null;

        // Subclass bindings are cleared before the superclass ones, the reverse of construction.
        super.unbind();

        MethodBeat.o(66745);
    }
}
