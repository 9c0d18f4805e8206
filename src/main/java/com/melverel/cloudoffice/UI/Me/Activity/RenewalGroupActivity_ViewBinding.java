package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * All lookups are optional, so a view missing from the layout leaves its field null instead of
 * throwing.
 */
public class RenewalGroupActivity_ViewBinding implements Unbinder {
    private RenewalGroupActivity target;

    @UiThread
    public RenewalGroupActivity_ViewBinding(RenewalGroupActivity target, View source) {
        MethodBeat.i(75163);
        this.target = target;

        target.mIndicator = Utils.findOptionalViewAsType(source, R.id.pager_indicator, "field 'mIndicator'", PagerSlidingTabStripWithRedDot.class);
        target.mViewPager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.ivVipBg = Utils.findOptionalViewAsType(source, R.id.iv_vip_bg, "field 'ivVipBg'", ImageView.class);
        target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
        target.layoutUserInfo = Utils.findOptionalViewAsType(source, R.id.layout_user_info, "field 'layoutUserInfo'", RelativeLayout.class);
        target.llTop = Utils.findOptionalViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
        target.rlContent = Utils.findOptionalViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.renewalName = Utils.findOptionalViewAsType(source, R.id.renewal_name, "field 'renewalName'", TextView.class);
        target.renewalUid = Utils.findOptionalViewAsType(source, R.id.renewal_uid, "field 'renewalUid'", TextView.class);
        target.renewalEndtime = Utils.findOptionalViewAsType(source, R.id.renewal_endtime, "field 'renewalEndtime'", TextView.class);
        target.imgleft = Utils.findOptionalViewAsType(source, R.id.img_left, "field 'imgleft'", ImageView.class);
        MethodBeat.o(75163);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(75164);
        RenewalGroupActivity target = this.target;
        // Unbinding twice throws, because the first call sets the target to null. The fields are
        // then cleared so the views are not held after destroy.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(75164);
            throw exception;
        }
        this.target = null;

        target.mIndicator = null;
        target.mViewPager = null;
        target.ivVipBg = null;
        target.img = null;
        target.layoutUserInfo = null;
        target.llTop = null;
        target.rlContent = null;
        target.renewalName = null;
        target.renewalUid = null;
        target.renewalEndtime = null;
        target.imgleft = null;
        MethodBeat.o(75164);
    }
}
