package com.melverel.cloudoffice.UI.Message.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;
import com.melverel.cloudoffice.View.RedCircleView;

/**
 * Binds the activity's views and routes clicks to its handlers. Each click goes through a
 * debouncing listener, so rapid repeat taps are dropped.
 */
public class GroupListManagerActivity_ViewBinding<T extends GroupListManagerActivity> extends MVPBaseActivity_ViewBinding {
  private View viewMessageMore;

  private View viewMessageSearch;

  private View viewMessageOrder;

  private View viewTitleBar;

  private View viewBackLayout;

  private T target;

  public GroupListManagerActivity_ViewBinding(final T target, View source) {
    super(target, source);
    this.target = target;

    target.sg_group_list_choose = Utils.findRequiredViewAsType(source, R.id.sg_group_list_choose, "field 'sg_group_list_choose'", PagerSlidingIndicator.class);
    View view;
    // findRequiredView throws if the layout lacks this id, so every bound id must exist in
    // layout_of_group_list_manager.
    view = Utils.findRequiredView(source, R.id.iv_message_more, "field 'more_btn' and method 'onMessageMoreClick'");
    target.more_btn = Utils.castView(view, R.id.iv_message_more, "field 'more_btn'", ImageView.class);
    viewMessageMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageMoreClick();
      }
    });
    target.iv_message_cross_notify = Utils.findRequiredViewAsType(source, R.id.iv_message_cross_notify, "field 'iv_message_cross_notify'", RedCircleView.class);
    view = Utils.findRequiredView(source, R.id.iv_message_search, "field 'search_btn' and method 'onMessageSearchClick'");
    target.search_btn = Utils.castView(view, R.id.iv_message_search, "field 'search_btn'", ImageView.class);
    viewMessageSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageSearchClick();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.group_list_fragment, "field 'viewPager'", ViewPager.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_message_order, "field 'orderIv' and method 'onOrderClick'");
    target.orderIv = Utils.castView(view, R.id.iv_message_order, "field 'orderIv'", ImageView.class);
    viewMessageOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick();
      }
    });
    // The title bar and back view are kept only to detach their listeners in unbind. No field is
    // set on the activity for them.
    view = Utils.findRequiredView(source, R.id.rl_title_bar, "method 'onRlTitleBarClick'");
    viewTitleBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlTitleBarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onBackLayoutClick'");
    viewBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackLayoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The base binding unbinds first. Then this class clears its own fields and listeners, so the
    // activity's view references become null after unbind.
    super.unbind();

    target.sg_group_list_choose = null;
    target.more_btn = null;
    target.iv_message_cross_notify = null;
    target.search_btn = null;
    target.viewPager = null;
    target.mTitleTv = null;
    target.orderIv = null;

    viewMessageMore.setOnClickListener(null);
    viewMessageMore = null;
    viewMessageSearch.setOnClickListener(null);
    viewMessageSearch = null;
    viewMessageOrder.setOnClickListener(null);
    viewMessageOrder = null;
    viewTitleBar.setOnClickListener(null);
    viewTitleBar = null;
    viewBackLayout.setOnClickListener(null);
    viewBackLayout = null;
  }
}
