package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Fragment.NewsBaseFragment_ViewBinding;
import com.melverel.cloudoffice.View.FloatingActionButton;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Binds the fragment's views and the two click handlers. unbind clears them in the reverse role.
 */
public class NewsMainFragmentV2_ViewBinding extends NewsBaseFragment_ViewBinding {
  private NewsMainFragmentV2 target;

  private View moreTypeView;
  private View addButtonView;

  @UiThread
  public NewsMainFragmentV2_ViewBinding(final NewsMainFragmentV2 target, View source) {
    super(target, source);
    MethodBeat.i(60232);

    this.target = target;

    View view;
    target.newsDetialBackground = Utils.findRequiredViewAsType(source, R.id.news_detial_background, "field 'newsDetialBackground'", LinearLayout.class);
    target.tabBottomLine = Utils.findRequiredView(source, R.id.tab_bottom_line, "field 'tabBottomLine'");
    target.pagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerSlidingTabStrip'", PagerSlidingTabStripWithRedDot.class);
    target.filterHint = Utils.findRequiredViewAsType(source, R.id.filter_hint, "field 'filterHint'", TextView.class);
    target.filterLine = Utils.findRequiredView(source, R.id.filter_line, "field 'filterLine'");
    // This view is both a field and a click target, so it is looked up once and kept in
    // moreTypeView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_more_type, "field 'ivMoreType' and method 'showMoreType'");
    target.ivMoreType = Utils.castView(view, R.id.iv_more_type, "field 'ivMoreType'", ImageView.class);
    moreTypeView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one tap
    // opens the type filter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(59601);
        target.showMoreType();
        MethodBeat.o(59601);
      }
    });
    target.topTabLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'topTabLayout'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.floating_action_button, "field 'floatingActionButton' and method 'addNews'");
    target.floatingActionButton = Utils.castView(view, R.id.floating_action_button, "field 'floatingActionButton'", FloatingActionButton.class);
    addButtonView = view;
    // The same debouncing applies here, so a double tap does not launch the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(58755);
        target.addNews();
        MethodBeat.o(58755);
      }
    });
    target.filterContent = Utils.findRequiredViewAsType(source, R.id.filter_content, "field 'filterContent'", FrameLayout.class);
    MethodBeat.o(60232);
  }

  @Override
  public void unbind() {
    MethodBeat.i(60233);
    NewsMainFragmentV2 target = this.target;
    // A second unbind throws instead of passing silently, because the target has already been
    // released.
    if (target == null) {
      IllegalStateException res = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(60233);
      throw res;
    }
    this.target = null;

    target.newsDetialBackground = null;
    target.tabBottomLine = null;
    target.pagerSlidingTabStrip = null;
    target.filterHint = null;
    target.filterLine = null;
    target.ivMoreType = null;
    target.topTabLayout = null;
    target.viewPager = null;
    target.floatingActionButton = null;
    target.filterContent = null;

    // The listeners hold the target, so they are cleared before the view references are dropped.
    moreTypeView.setOnClickListener(null);
    moreTypeView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;

    super.unbind();
    MethodBeat.o(60233);
  }
}
