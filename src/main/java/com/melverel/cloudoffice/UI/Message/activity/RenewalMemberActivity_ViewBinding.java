package com.melverel.cloudoffice.UI.Message.activity;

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
 * Looks up every view as optional, so a missing id leaves its field null instead of throwing.
 */
public class RenewalMemberActivity_ViewBinding implements Unbinder {
   private RenewalMemberActivity target;

   @UiThread
   public RenewalMemberActivity_ViewBinding(RenewalMemberActivity target, View source) {
      MethodBeat.i(56006);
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
      target.toobarTitle = Utils.findOptionalViewAsType(source, R.id.toobar_title, "field 'toobarTitle'", TextView.class);
      MethodBeat.o(56006);
   }

   @Override
   @CallSuper
   public void unbind() {
      MethodBeat.i(56007);
      RenewalMemberActivity target = this.target;
      // A second unbind is an error; the target is cleared first so a repeat call fails fast.
      if (target == null) {
         IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
         // Closes the trace bracket before throwing so the enter and exit calls stay paired.
         MethodBeat.o(56007);
         throw localIllegalStateException;
      }
      this.target = null;

      // Nulls every bound field so the activity stops holding views after unbind.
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
      target.toobarTitle = null;
      MethodBeat.o(56007);
   }
}
