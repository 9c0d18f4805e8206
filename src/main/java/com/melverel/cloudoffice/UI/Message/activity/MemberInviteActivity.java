package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.MemberInviteAdapter;
import com.melverel.cloudoffice.UI.recruit.view.NoScrollViewPager;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Shows invite pages in a pager with a tab strip. It takes a member count, a group id and a flag
 * that opens the second page.
 */
public class MemberInviteActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

  @BindView(R.id.page_indicator)
  PagerSlidingTabStripWithRedDot pageIndicator;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.view_page)
  NoScrollViewPager mViewPage;

  @BindView(R.id.filter_container)
  FrameLayout filterContainer;

  private MemberInviteAdapter adapter;
  private int memberCount;
  private String groupId;
  private boolean fromActivity;



  @Override
  protected void onCreate(Bundle savedInstanceState) {
    MethodBeat.i(55910);
    super.onCreate(savedInstanceState);

    // A fresh launch reads the extras from the intent; a recreated instance reads the values
    // stored in onSaveInstanceState. Missing values fall back to 0, null and false.
    if (savedInstanceState == null) {
      memberCount = getIntent().getIntExtra("count", 0);
      groupId = getIntent().getStringExtra("gid");
      fromActivity = getIntent().getBooleanExtra("from_activity", false);
    } else {
      memberCount = savedInstanceState.getInt("count", 0);
      groupId = savedInstanceState.getString("gid");
      fromActivity = savedInstanceState.getBoolean("from_activity", false);
    }

    setupViewPager();
    MethodBeat.o(55910);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    MethodBeat.i(55911);
    super.onSaveInstanceState(outState);

    outState.putInt("count", memberCount);
    outState.putString("gid", groupId);
    outState.putBoolean("from_activity", fromActivity);
    MethodBeat.o(55911);
  }

  private void setupViewPager() {
    MethodBeat.i(55912);
    adapter = new MemberInviteAdapter(getSupportFragmentManager(), this, memberCount, groupId);
    mViewPage.setAdapter(adapter);
    pageIndicator.setViewPager(mViewPage);
    // Keeps one neighbouring page alive when the count is 1 and two otherwise. The pager content
    // itself comes from MemberInviteAdapter.
    mViewPage.setOffscreenPageLimit(memberCount == 1 ? 1 : 2);
    mViewPage.addOnPageChangeListener(this);
    pageIndicator.setIndicatorColor(ThemeDrawableUtils.themePrimaryColor(this));
    pageIndicator.setTitleSelectedColor(ThemeDrawableUtils.resolveThemeResourceId(this, R.attr.gz));

    // Page index 1 is selected after the adapter is attached, because setCurrentItem needs the
    // adapter's pages to exist.
    if (fromActivity) {
      mViewPage.setCurrentItem(1);
    }
    MethodBeat.o(55912);
  }

  /**
   * The from_activity extra is absent here, so onCreate reads it as false and the pager starts on
   * page 0.
   */
  public static void start(Context context, int memberCount, String groupId) {
    MethodBeat.i(55913);
    Intent intent = new Intent(context, MemberInviteActivity.class);
    intent.putExtra("count", memberCount);
    intent.putExtra("gid", groupId);
    context.startActivity(intent);
    MethodBeat.o(55913);
  }

  public static void startFromActivity(Context context, int memberCount, String groupId, boolean fromActivity) {
    MethodBeat.i(55914);
    Intent intent = new Intent(context, MemberInviteActivity.class);
    intent.putExtra("count", memberCount);
    intent.putExtra("gid", groupId);
    intent.putExtra("from_activity", fromActivity);
    context.startActivity(intent);
    MethodBeat.o(55914);
  }

  @Override
  protected int getTitleResId() {
    return 0;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.d5;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {

  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    MethodBeat.at(this, hasFocus);
  }
}
