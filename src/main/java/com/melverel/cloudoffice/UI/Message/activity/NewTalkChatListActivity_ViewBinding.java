package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * This binds the activity's views and the sort click from the given source view, and clears them
 * all again in unbind.
 */
public class NewTalkChatListActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private NewTalkChatListActivity target;

  private View rlSortView;

  @UiThread
  public NewTalkChatListActivity_ViewBinding(NewTalkChatListActivity target, View source) {
    super(target, source);
    MethodBeat.i(56255);
    this.target = target;

    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PagerSlidingTabStripWithRedDot.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view = Utils.findRequiredView(source, R.id.rl_sort, "field 'rl_sort' and method 'onSortClick'");
    target.rl_sort = Utils.castView(view, R.id.rl_sort, "field 'rl_sort'", RelativeLayout.class);
    rlSortView = view;
    // The debouncing listener ignores extra clicks that arrive too quickly, so a fast double tap
    // cannot open two sort popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(55354);
        target.onSortClick();
        MethodBeat.o(55354);
      }
    });
    target.tv_selected_sort = Utils.findRequiredViewAsType(source, R.id.tv_selected_sort, "field 'tv_selected_sort'", TextView.class);
    target.tv_group_count = Utils.findRequiredViewAsType(source, R.id.tv_group_count, "field 'tv_group_count'", TextView.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);
    MethodBeat.o(56255);
  }

  @Override
  public void unbind() {
    MethodBeat.i(56256);
    NewTalkChatListActivity target = this.target;
    // unbind may run only once. A second call throws, because the target has already been cleared.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(56256);
      throw exception;
    }
    this.target = null;

    target.pageIndicator = null;
    target.toolbar = null;
    target.rl_sort = null;
    target.tv_selected_sort = null;
    target.tv_group_count = null;
    target.mViewPage = null;

    // The click listener is removed here because the row view can still hold a reference to the
    // activity through it.
    rlSortView.setOnClickListener(null);
    rlSortView = null;

    super.unbind();
    MethodBeat.o(56256);
  }
}
