package com.melverel.cloudoffice.UI.user.contact.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Binds the pager views of ContactGroupReadStatusActivity and clears them on unbind.
 */
public class ContactGroupReadStatusActivity_ViewBinding extends ContactBaseActivityV3_ViewBinding {
    private ContactGroupReadStatusActivity target;

    @UiThread
    public ContactGroupReadStatusActivity_ViewBinding(ContactGroupReadStatusActivity target, View source) {
        super(target, source);
        MethodBeat.i(62521);
        this.target = target;
        target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", PagerSlidingTabStripWithRedDot.class);
        target.mViewPager =  Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        MethodBeat.o(62521);
    }

    @Override
    public void unbind() {
        MethodBeat.i(62522);
        ContactGroupReadStatusActivity target = this.target;
        // A second unbind throws instead of clearing the bindings twice.
        if (target == null) {
            IllegalStateException exc=new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(62522);
            throw exc;
        }
        this.target = null;
        target.mPagerIndicator = null;
        target.mViewPager = null;
        super.unbind();
        MethodBeat.o(62522);
    }
}
