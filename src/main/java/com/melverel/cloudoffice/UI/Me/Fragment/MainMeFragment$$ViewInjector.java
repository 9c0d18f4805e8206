package com.melverel.cloudoffice.UI.Me.Fragment;

import android.view.View;

import butterknife.internal.Finder;

/**
 * Binds MainMeFragment's views and click handlers; every id is required, so a layout lacking one
 * fails at injection.
 */
public class MainMeFragment$$ViewInjector {
  public static void inject(Finder finder, final com.melverel.cloudoffice.UI.Me.Fragment.MainMeFragment target, Object source) {
    target.rl_title_bar = finder.findRequiredView(source, 2131624233, "field 'rl_title_bar'");
    target.me_list_fragment = (androidx.viewpager.widget.ViewPager) finder.findRequiredView(source, 2131624634, "field 'me_list_fragment'");
    target.sg_me_choose = (info.hoang8f.android.segmented.SegmentedGroup) finder.findRequiredView(source, 2131624629, "field 'sg_me_choose'");
    View view;
    view = finder.findRequiredView(source, 2131624633, "method 'onSettingClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onSettingClick();
        }
      });
    view = finder.findRequiredView(source, 2131624632, "method 'onHelpClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onHelpClick();
        }
      });
    // The two buttons are listed in the same order as the @InjectViews ids, which fixes their page
    // index.
    target.check_radiobuttons = Finder.listOf(
        ((android.widget.RadioButton) finder.findRequiredView(source, 2131624630, "check_radiobuttons")),
        ((android.widget.RadioButton) finder.findRequiredView(source, 2131624631, "check_radiobuttons"))
    );
  }

  /**
   * Clears view references when the view is destroyed; the click listeners stay on the views
   * themselves.
   */
  public static void reset(com.melverel.cloudoffice.UI.Me.Fragment.MainMeFragment target) {
    target.rl_title_bar = null;
    target.me_list_fragment = null;
    target.sg_me_choose = null;
    target.check_radiobuttons = null;
  }
}
