package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the fragment's views from the inflated layout and wires the push-new button to
 * searchResume.
 */
public class AbsRecruitListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AbsRecruitListFragment target;

  private View pushNewView;

  @UiThread
  public AbsRecruitListFragment_ViewBinding(final AbsRecruitListFragment target, View source) {
    super(target, source);
    MethodBeat.i(40689);

    this.target = target;

    View view;
    // Optional lookups leave the field null when the layout has no such id; required lookups throw
    // instead, naming the field.
    target.autoScrollBackLayout = Utils.findOptionalViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FloatingActionListViewExtensionFooter.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", LoadingImageView.class);
    target.mLoading = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoading'");
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", CommonEmptyView.class);
    target.mRlRoot = Utils.findOptionalViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_push_new2, "method 'searchResume'");
    target.tvPushNew = Utils.castView(view, R.id.tv_push_new2, "field 'tvPushNew'", LinearLayout.class);
    // Keeps the button so unbind can detach its listener after the target's field has been
    // cleared.
    pushNewView = view;
    // The debouncing listener drops rapid repeat taps, so searchResume runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        MethodBeat.i(40015);

        target.searchResume();

        MethodBeat.o(40015);
      }
    });

    MethodBeat.o(40689);
  }

  @Override
  public void unbind() {
    MethodBeat.i(40690);

    AbsRecruitListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(40690);
      throw illegalStateException;
    }
    this.target = null;

    target.autoScrollBackLayout = null;
    target.listView = null;
    target.swipeRefreshLayout = null;
    target.progress = null;
    target.mLoading = null;
    target.empty_view = null;
    target.mRlRoot = null;
    target.tvPushNew = null;

    // Detaching the listener stops a late click from reaching a fragment whose views are already
    // cleared.
    pushNewView.setOnClickListener(null);
    pushNewView = null;

    super.unbind();

    MethodBeat.o(40690);
  }
}
