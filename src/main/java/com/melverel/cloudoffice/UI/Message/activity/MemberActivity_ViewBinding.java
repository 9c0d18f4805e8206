package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.EnhancedRedCircleView;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds the views of a MemberActivity to its fields and wires the wait-review click. Each instance
 * may be unbound only once.
 */
public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  private View waitReviewView;

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    MethodBeat.i(54628);
    this.target = target;

    View view;
    // Every findRequired lookup throws if the id is missing or has the wrong type, so the layout
    // must contain all of these views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wait_review, "field 'layoutWaitReview' and method 'gotoWaitReview'");
    target.layoutWaitReview = Utils.castView(view, R.id.rl_wait_review, "field 'layoutWaitReview'", RelativeLayout.class);
    // Kept so that unbind() can detach the click listener after target's fields are cleared; the
    // binding is the only holder of this reference.
    waitReviewView = view;
    // A debouncing listener drops repeat taps that land before the current click is delivered, so
    // gotoWaitReview does not run twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        MethodBeat.i(55713);
        target.gotoWaitReview();
        MethodBeat.o(55713);
      }
    });
    target.mTvWaitReviewCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_review_count, "field 'mTvWaitReviewCount'", TextView.class);
    target.mRedDot = Utils.findRequiredViewAsType(source, R.id.red_circle, "field 'mRedDot'", EnhancedRedCircleView.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'layoutSearch'", RelativeLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", YYWSearchView.class);
    target.mIvCenterSearch = Utils.findRequiredViewAsType(source, R.id.iv_center_search, "field 'mIvCenterSearch'", ImageView.class);
    target.layout_member = Utils.findRequiredView(source, R.id.layout_member, "field 'layout_member'");
    target.iv_add_member = Utils.findRequiredViewAsType(source, R.id.iv_add_member, "field 'iv_add_member'", ImageView.class);
    target.llAddMember = Utils.findRequiredViewAsType(source, R.id.ll_add_member, "field 'llAddMember'", LinearLayout.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.tv_add_member = Utils.findRequiredViewAsType(source, R.id.tv_add_member, "field 'tv_add_member'", TextView.class);
    MethodBeat.o(54628);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(54629);
    MemberActivity target = this.target;
    // A second call on the same binding fails here instead of silently passing over fields that
    // are already null.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(54629);
      throw illegalStateException;
    }
    // Cleared first, so that even if a later step throws, the binding counts as unbound.
    this.target = null;

    target.toolbar = null;
    target.mToolbarTitle = null;
    target.layoutWaitReview = null;
    target.mTvWaitReviewCount = null;
    target.mRedDot = null;
    target.layoutSearch = null;
    target.searchView = null;
    target.mIvCenterSearch = null;
    target.layout_member = null;
    target.iv_add_member = null;
    target.llAddMember = null;
    target.iv_more = null;
    target.tv_add_member = null;

    // Removing the listener drops the anonymous class's reference to target, so the activity is
    // not held through the view.
    waitReviewView.setOnClickListener(null);
    waitReviewView = null;

    MethodBeat.o(54629);
  }
}
