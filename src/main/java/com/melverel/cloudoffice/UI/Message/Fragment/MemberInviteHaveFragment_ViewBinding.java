package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2_ViewBinding;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the invite-list views on top of the views bound by the contact base binding, and wires the
 * four filter headers to click handlers on the fragment.
 */
public class MemberInviteHaveFragment_ViewBinding extends ContactBaseFragmentV2_ViewBinding {
  private MemberInviteHaveFragment target;

  /**
   * Each clickable header is kept here as well as on the fragment so that unbind can detach its
   * listener after the fragment fields are cleared.
   */
  private View layoutStyleView;

  private View layoutPeopleView;

  private View layoutGroupView;

  private View layoutTimeView;

  @UiThread
  public MemberInviteHaveFragment_ViewBinding(final MemberInviteHaveFragment target, View source) {
    // The superclass binds its own fields first, so this constructor only adds the fields declared
    // for this fragment.
    super(target, source);
    MethodBeat.i(60497);
    this.target = target;

    // Every lookup here is required: a layout without one of these ids makes construction throw
    // instead of leaving a null field.
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.ivStyle = Utils.findRequiredViewAsType(source, R.id.iv_style, "field 'ivStyle'", ImageView.class);
    // Found as a plain View with no cast, because the fragment field layoutStyle is typed as View,
    // unlike the other three headers.
    layoutStyleView = Utils.findRequiredView(source, R.id.layout_style, "field 'layoutStyle' and method 'onStyleClick'");
    target.layoutStyle = layoutStyleView;
    // A debouncing listener drops a second tap that arrives before the first has been handled, so
    // a filter cannot be opened twice by a double tap.
    layoutStyleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(60274);
        target.onStyleClick();
        MethodBeat.o(60274);
      }
    });
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.ivPeople = Utils.findRequiredViewAsType(source, R.id.iv_people, "field 'ivPeople'", ImageView.class);
    layoutPeopleView = Utils.findRequiredView(source, R.id.layout_people, "field 'layoutPeople' and method 'choosePeople'");
    // The cast checks that the view really is a LinearLayout and throws with the field name in the
    // message if the layout uses another type.
    target.layoutPeople = Utils.castView(layoutPeopleView, R.id.layout_people, "field 'layoutPeople'", LinearLayout.class);
    layoutPeopleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(60715);
        target.choosePeople();
        MethodBeat.o(60715);
      }
    });
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.ivGroup = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'ivGroup'", ImageView.class);
    layoutGroupView = Utils.findRequiredView(source, R.id.layout_group, "field 'layoutGroup' and method 'onGroupClick'");
    target.layoutGroup = Utils.castView(layoutGroupView, R.id.layout_group, "field 'layoutGroup'", LinearLayout.class);
    layoutGroupView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(60393);
        target.onGroupClick();
        MethodBeat.o(60393);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    layoutTimeView = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onTimeClick'");
    target.layoutTime = Utils.castView(layoutTimeView, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    layoutTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(61039);
        target.onTimeClick();
        MethodBeat.o(61039);
      }
    });
    // The list, progress and empty views use the platform ids android.R.id.list, progress and
    // empty, so the layout has to declare them under those ids.
    target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", ListViewExtensionFooter.class);
    target.contactInviteRecordTime = Utils.findRequiredViewAsType(source, R.id.contact_invite_record_time, "field 'contactInviteRecordTime'", TextView.class);
    target.autoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
    target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'pullToRefreshView'", SwipeRefreshLayout.class);
    target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'categoryLayout'", FrameLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", LoadingImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'mEmptyView'", CommonEmptyView.class);
    target.mNewsCountTv = Utils.findRequiredViewAsType(source, R.id.tv_news_count, "field 'mNewsCountTv'", TextView.class);
    target.ll_news_count = Utils.findRequiredViewAsType(source, R.id.ll_news_count, "field 'll_news_count'", LinearLayout.class);
    MethodBeat.o(60497);
  }

  /**
   * This may be called only once; a second call throws because target has already been set to
   * null.
   */
  @Override
  public void unbind() {
    MethodBeat.i(60498);
    MemberInviteHaveFragment target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(60498);
      throw illegalStateException;
    }
    // Clearing target first makes a repeated unbind fail at the check above, before any field is
    // touched again.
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
    target.mListView = null;
    target.contactInviteRecordTime = null;
    target.autoScrollBackLayout = null;
    target.pullToRefreshView = null;
    target.categoryLayout = null;
    target.progress = null;
    target.loadingView = null;
    target.mEmptyView = null;
    target.mNewsCountTv = null;
    target.ll_news_count = null;

    // The listeners hold the fragment, so they are removed before the views are dropped, and the
    // views would otherwise keep the fragment reachable.
    layoutStyleView.setOnClickListener(null);
    layoutStyleView = null;
    layoutPeopleView.setOnClickListener(null);
    layoutPeopleView = null;
    layoutGroupView.setOnClickListener(null);
    layoutGroupView = null;
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;

    // Superclass bindings are cleared last, which reverses the order used in the constructor.
    super.unbind();
    MethodBeat.o(60498);
  }
}
