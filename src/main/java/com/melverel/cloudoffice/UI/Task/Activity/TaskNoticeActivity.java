package com.melverel.cloudoffice.UI.Task.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.MessageSendState;
import com.melverel.cloudoffice.UI.Search.Activity.TaskSearchActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.NoticePagerAdapter;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskNoticeFilterFragment;
import com.melverel.cloudoffice.UI.Task.event.AccountProgressEvent;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;
import com.melverel.cloudoffice.View.TransitionTextView;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Three-page pager in the order task, notice, report, with a filter overlay identified by the tag
 * "filter".
 */
public class TaskNoticeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.check_task)
    TransitionTextView mCheckTask;

    @BindView(R.id.check_notice)
    TransitionTextView mCheckNotice;

    @BindView(R.id.check_report)
    TransitionTextView mCheckReport;
    @BindView(R.id.pager_indicator)
    PagerSlidingIndicator mIndicator;

    @BindView(R.id.task_notice_view_pager)
    ViewPager mViewPager;

    @BindView(R.id.iv_logo_layout)
    View mLogoView;

    @BindView(R.id.iv_more)
    ImageView mMoreMenu;

    @BindView(R.id.iv_search)
    ImageView mSearchIv;

    public String groupId;
    NoticePagerAdapter pagerAdapter;
    boolean hasNewNotice = false;
    int unreadCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(79431);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Saved state overrides the intent extra, but onSaveInstanceState never stores
        // "has_new_notice", so after recreation this reads false.
        hasNewNotice = intent.getBooleanExtra("has_new_notice", false);
        if (savedInstanceState != null) {
            groupId = savedInstanceState.getString("tgid");
            unreadCount = savedInstanceState.getInt("unread");
            hasNewNotice = savedInstanceState.getBoolean("has_new_notice");
        }
        pagerAdapter = new NoticePagerAdapter(getSupportFragmentManager());

        // A limit of 2 keeps all three pages alive, so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);

        boolean showLogo = false;
        final List<AccountManager2.AccountGroup> groups = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups();
        // The logo is shown only when the user has more than one group; a null group list hides
        // it.
        if (groups != null && groups.size() > 1) {
            showLogo = true;
        }

        mLogoView.setVisibility(showLogo ? View.VISIBLE : View.GONE);
        final boolean finalLogoVisible = showLogo;
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MethodBeat.i(79614);
                // The logo appears only on page 0, and the filter closes whenever the page
                // changes.
                if (position == 0) {
                    mLogoView.setVisibility(finalLogoVisible ? View.VISIBLE : View.GONE);
                } else if (position == 1) {
                    mLogoView.setVisibility(View.GONE);
                } else if (position == 2) {
                    mLogoView.setVisibility(View.GONE);
                }
                hideFilter();
                MethodBeat.o(79614);
            }
        });
        mIndicator.setViewPager(mViewPager);
        ThemeDrawableUtils.tintDarkGrayCopy(mSearchIv.getDrawable());
        EventBus.getDefault().register(this);
        MethodBeat.o(79431);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        MethodBeat.i(79432);
        switch (id) {
            // Radio ids map to pages: task 0, notice 1, report 2.
            case R.id.check_notice:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.check_report:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.check_task:
                mViewPager.setCurrentItem(0);
                break;
        }
        MethodBeat.o(79432);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gs;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(79433);
        if (item.getItemId() != R.id.action_more) {
            boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
            MethodBeat.o(79433);
            return onOptionsItemSelected;
        }
        toggleFilter();
        MethodBeat.o(79433);
        return true;
    }

    @OnClick({R.id.iv_search, R.id.iv_logo_layout})
    public void onClick(View view) {
        MethodBeat.i(79434);
        switch (view.getId()) {
            case R.id.iv_logo_layout:
                toggleFilter();
                break;
            case R.id.iv_search:
                TaskSearchActivity.start(this);
                break;
        }
        MethodBeat.o(79434);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(79435);
        super.onSaveInstanceState(outState);
        outState.putString("tgid", groupId);
        outState.putInt("unread", unreadCount);
        MethodBeat.o(79435);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }


    private void showFilter() {
        MethodBeat.i(79436);
        final Fragment f = getSupportFragmentManager().findFragmentByTag("filter");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // If a filter fragment already exists, this transaction is never committed, so nothing
        // happens.
        ft.setCustomAnimations(R.anim.b4, 0);
        if (f == null) {
            // Uses commitAllowingStateLoss, so showing the filter after state has been saved does
            // not throw.
            ft.add(R.id.content, TaskNoticeFilterFragment.newInstance(groupId, unreadCount), "filter").commitAllowingStateLoss();
        }
        MethodBeat.o(79436);
    }

    public void toggleFilter() {
        MethodBeat.i(79437);
        final Fragment f = getSupportFragmentManager().findFragmentByTag("filter");
        if (f == null) {
            showFilter();
        } else {
            hideFilter();
        }
        MethodBeat.o(79437);
    }

    public void hideFilter() {
        MethodBeat.i(79438);
        final Fragment f = getSupportFragmentManager().findFragmentByTag("filter");
        if (f == null) {
            MethodBeat.o(79438);
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(0, R.anim.b5).remove(f).commitAllowingStateLoss();
        MethodBeat.o(79438);
    }

    public void onEventMainThread(AccountProgressEvent event) {
        MethodBeat.i(79439);
        // The event's progress value is kept as the unread count, which the filter fragment
        // receives when it is created.
        unreadCount = event.getProgress();
        if (event.getListener() != null) {
            groupId = event.getListener().getGroupId();
            UrlUtils.loadImage(mMoreMenu, event.getListener().getPortraitThumbUrl());
        }
        MethodBeat.o(79439);
    }

    public void onEventMainThread(MessageSendState state) {
        MethodBeat.i(79440);
        // Only events whose thumb is "N801001" are handled; a failed one marks a new notice and
        // rebuilds the menu.
        if (!"N801001".equals(state.getThumb())) {
            MethodBeat.o(79440);
            return;
        }
        if (state.isFailed()) {
            hasNewNotice = true;
            supportInvalidateOptionsMenu();
        }
        MethodBeat.o(79440);
    }

    @Override
    public void onToolbarClick() {
        MethodBeat.i(79441);
        Fragment filterFragment = getSupportFragmentManager().findFragmentByTag("filter");
        // A toolbar tap closes an open filter first; otherwise it scrolls the current page to the
        // top.
        if (filterFragment != null) {
            hideFilter();
            MethodBeat.o(79441);
            return;
        }
        if (mViewPager == null) {
            MethodBeat.o(79441);
            return;
        }
        final int cur = mViewPager.getCurrentItem();
        pagerAdapter.getFragment(cur).onToolbarClick();
        MethodBeat.o(79441);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(79442);
        final Fragment f = getSupportFragmentManager().findFragmentByTag("filter");
        // Back closes an open filter before leaving the screen.
        if (f != null) {
            hideFilter();
            MethodBeat.o(79442);
            return;
        }
        super.onBackPressed();
        MethodBeat.o(79442);
    }

    @Override
    public void onThemeChanged() {
        MethodBeat.i(79443);
        ThemeDrawableUtils.tintDarkGrayCopy(mSearchIv.getDrawable());
        MethodBeat.o(79443);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(79444);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(79444);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        MethodBeat.at(this, hasFocus);
    }
}
