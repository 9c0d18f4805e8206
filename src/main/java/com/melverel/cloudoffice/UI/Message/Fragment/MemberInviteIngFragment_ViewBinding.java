package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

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
 * Binds the views of MemberInviteIngFragment. No click handlers are wired here, so the four
 * headers react to nothing unless the fragment adds listeners itself.
 */
public class MemberInviteIngFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MemberInviteIngFragment target;

  @UiThread
  public MemberInviteIngFragment_ViewBinding(MemberInviteIngFragment target, View source) {
    super(target, source);
    MethodBeat.i(60412);
    this.target = target;

    // Every lookup is required and typed, so a missing id or a wrong view class in the layout
    // throws while binding, naming the field.
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.ivStyle = Utils.findRequiredViewAsType(source, R.id.iv_style, "field 'ivStyle'", ImageView.class);
    target.layoutStyle = Utils.findRequiredViewAsType(source, R.id.layout_style, "field 'layoutStyle'", LinearLayout.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.ivPeople = Utils.findRequiredViewAsType(source, R.id.iv_people, "field 'ivPeople'", ImageView.class);
    target.layoutPeople = Utils.findRequiredViewAsType(source, R.id.layout_people, "field 'layoutPeople'", LinearLayout.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.ivGroup = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'ivGroup'", ImageView.class);
    target.layoutGroup = Utils.findRequiredViewAsType(source, R.id.layout_group, "field 'layoutGroup'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    // This fragment looks up its list by R.id.listView and its empty view by R.id.empty_view, not
    // by the platform ids used by the other invite binding.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FloatingActionListViewExtensionFooter.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
    target.scrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'scrollBackLayout'", AutoScrollBackLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", LoadingImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
    target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'categoryLayout'", FrameLayout.class);
    MethodBeat.o(60412);
  }

  /**
   * Unbinding twice throws "Bindings already cleared." because target is set to null on the first
   * call.
   */
  @Override
  public void unbind() {
    MethodBeat.i(60413);
    MemberInviteIngFragment target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(60413);
      throw illegalStateException;
    }
    // Cleared before the fields so that an exception part way through still leaves this binding
    // marked as used.
    this.target = null;

    target.tvStyle = null;
    target.ivStyle = null;
    target.layoutStyle = null;
    target.tvPeople = null;
    target.ivPeople = null;
    target.layoutPeople = null;
    target.tvGroup = null;
    target.ivGroup = null;
    target.layoutGroup = null;
    target.tvTime = null;
    target.ivTime = null;
    target.layoutTime = null;
    target.listView = null;
    target.emptyView = null;
    target.scrollBackLayout = null;
    target.swipeRefreshLayout = null;
    target.progress = null;
    target.loadingView = null;
    target.categoryLayout = null;

    // Runs after this class's own fields are nulled, so superclass teardown comes last.
    super.unbind();
    MethodBeat.o(60413);
  }
}
