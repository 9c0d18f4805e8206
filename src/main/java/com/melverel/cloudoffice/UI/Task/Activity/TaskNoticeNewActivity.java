package com.melverel.cloudoffice.UI.Task.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskNoticePagerAdapter;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskNoticeNewFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskNoticeSelectionFragment;
import com.melverel.cloudoffice.UI.Task.event.AccountProgressEvent;
import com.melverel.cloudoffice.UI.Task.event.CodeEvent;
import com.melverel.cloudoffice.UI.app.activity.OtherSwitchGroupActivity;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.PagerSlidingIndicator;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

/**
 * 任务管理页面，包括，任务列表，通知列表
 */
public class TaskNoticeNewActivity extends BaseActivity {

    @BindView(R.id.pager_task_notice)
    ViewPager mViewPager;

    @BindView(R.id.indicator_task_notice)
    PagerSlidingIndicator mIndicator;

    /**
     * Built in setupViewPager from pageType and unreadCount as they stand at that moment, so later
     * changes to either do not reach the adapter.
     */
    TaskNoticePagerAdapter pagerAdapter;

    @BindView(R.id.ll_switch_group)
    View ll_switch_group;

    @BindView(R.id.iv_group_avatar)
    CircleImageView groupAvartar;

    @BindView(R.id.tv_group_name)
    TextView groupName;

    /**
     * Restored from saved state and replaced by AccountProgressEvent; it is passed on when the
     * group switcher is opened.
     */
    public String groupId;

    int unreadCount = 0;
    int pageType = 0;
    TaskNoticeNewFragment noticeFragment;
    boolean hasNewNotice = false;
    /**
     * Set from CodeEvent; updateFilterTitle maps 1 to 6 to their titles and any other value to the
     * default title.
     */
    int filterType = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.gu;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    @OnClick(R.id.toolbar)
    public void onToolbarClick() {
        MethodBeat.i(80085);
        if (noticeFragment != null) {
            noticeFragment.onToolbarClick();
        }
        MethodBeat.o(80085);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(80086);
        super.onCreate(savedInstanceState);
        // Registration must come before the pager and group views are set up, because event
        // handlers on this class update those views; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Arguments must be read before the pager is built, because the adapter is created with
        // unreadCount.
        readArguments(savedInstanceState);

        setupViewPager();

        groupName.setText(R.string.ff);


        // The switcher only appears when the account has more than one group.
        int size = YYWCloudOfficeApplication.getInstance().getAccount().getGroups().size();
        ll_switch_group.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        // Clicks are throttled to one per 500 ms so a double tap does not open the group switcher
        // twice.
        com.jakewharton.rxbinding.view.RxView.clicks(ll_switch_group).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe((aVoid) -> {
            onSwitchGroupClick(aVoid);
        });
        MethodBeat.o(80086);
    }

    private void onSwitchGroupClick(Void aVoid) {
        MethodBeat.i(80102);
        openSwitchGroup();
        MethodBeat.o(80102);
    }

    void readArguments(Bundle stateBundle) {
        MethodBeat.i(80087);
        // The intent extra is only a default; a saved bundle overrides it when the activity is
        // recreated.
        hasNewNotice = getIntent().getBooleanExtra("has_new_notice", false);

        if (stateBundle != null) {
            groupId = stateBundle.getString("tgid");
            unreadCount = stateBundle.getInt("unread");
            hasNewNotice = stateBundle.getBoolean("has_new_notice");
        }
        MethodBeat.o(80087);
    }

    void setupViewPager() {
        MethodBeat.i(80088);
        pagerAdapter = new TaskNoticePagerAdapter(getSupportFragmentManager(), pageType, unreadCount);
        mViewPager.setAdapter(pagerAdapter);
        mIndicator.setViewPager(mViewPager);
        MethodBeat.o(80088);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MethodBeat.i(80089);
        getMenuInflater().inflate(R.menu.ck, menu);
        boolean onCreateOptionsMenu = super.onCreateOptionsMenu(menu);
        MethodBeat.o(80089);
        return onCreateOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(80090);
        if (item.getItemId() == R.id.action_search) {
            new TaskTagSearchActivity.SearchIntentBuilder(this).start();
        }
        // The search item still falls through to the super call after the search screen is
        // started.
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        MethodBeat.o(80090);
        return onOptionsItemSelected;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(80091);
        super.onSaveInstanceState(outState);
        outState.putString("tgid", groupId);
        outState.putInt("unread", unreadCount);
        outState.putBoolean("has_new_notice", hasNewNotice);
        MethodBeat.o(80091);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        MethodBeat.i(80092);
        super.onRestoreInstanceState(savedInstanceState);
        // hasNewNotice is not restored here; only readArguments in onCreate reads it back.
        if (savedInstanceState != null) {
            groupId = savedInstanceState.getString("tgid");
            unreadCount = savedInstanceState.getInt("unread");
        }
        MethodBeat.o(80092);
    }

    @Override
    public void onWindowFocusChanged(boolean b) {
        super.onWindowFocusChanged(b);

        MethodBeat.at(this, b);
    }

    private void updateGroupInfo(AccountManager2.AccountGroup group) {
        MethodBeat.i(80093);
        UrlUtils.loadImage(groupAvartar, group.getUrl());
        groupName.setText(group.getTitle());
        MethodBeat.o(80093);
    }

    private void dismissSelectionFilter() {
        MethodBeat.i(80094);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("task_notice_filter");
        if (fragment == null) {
            MethodBeat.o(80094);
            return;
        }
        // Dismisses only a TaskNoticeSelectionFragment; a fragment with this tag of any other type
        // is left in place.
        if (fragment instanceof TaskNoticeSelectionFragment) {
            ((TaskNoticeSelectionFragment) fragment).dismiss();
        }
        MethodBeat.o(80094);
    }

    public void updateFilterTitle() {
        MethodBeat.i(80095);
        toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.fi, 0);
        switch (filterType) {
            case 1:
                toolbarTitle.setText(R.string.czi);
                break;
            case 2:
                toolbarTitle.setText(R.string.cmn);
                break;
            case 3:
                toolbarTitle.setText(R.string.tc);
                break;
            case 4:
                toolbarTitle.setText(R.string.bzm);
                break;
            case 5:
                toolbarTitle.setText(R.string.d_);
                break;
            case 6:
                toolbarTitle.setText(R.string.df9);
                break;
            default:
                toolbarTitle.setText(R.string.cpy);
                break;
        }
        MethodBeat.o(80095);
    }


    public void openSwitchGroup() {
        MethodBeat.i(80096);

        OtherSwitchGroupActivity.start(this, groupId);

        MethodBeat.o(80096);
    }

    public void dismissFilter() {
        MethodBeat.i(80097);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("filter");
        if (fragment == null) {
            MethodBeat.o(80097);
            return;
        }
        // State loss is allowed so the filter can be removed even after state has been saved; the
        // removal then would not survive recreation.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(0, R.anim.b5)
                .remove(fragment)
                .commitAllowingStateLoss();
        MethodBeat.o(80097);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(80098);
        // Back closes the "filter" fragment first, then the selection filter, and only after both
        // are gone does it leave the activity.
        if (getSupportFragmentManager().findFragmentByTag("filter") != null) {
            dismissFilter();
            MethodBeat.o(80098);
            return;
        }
        if (getSupportFragmentManager().findFragmentByTag("task_notice_filter") != null) {
            dismissSelectionFilter();
            MethodBeat.o(80098);
            return;
        }
        super.onBackPressed();
        MethodBeat.o(80098);
    }

    public void onEventMainThread(AccountProgressEvent event) {
        MethodBeat.i(80099);
        // The progress value is stored as the unread count.
        unreadCount = event.getProgress();
        // Without a group in the event, only the count changes and the header keeps its current
        // group.
        if (event.getListener() != null) {
            groupId = event.getListener().getName();
            updateGroupInfo(event.getListener());
        }
        MethodBeat.o(80099);
    }

    /**
     * The title is not refreshed here; updateFilterTitle has to be called for the new filter to
     * show.
     */
    public void onEventMainThread(CodeEvent event) {
        filterType = event.code;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(80100);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(80100);
    }

    public static void start(Context context, boolean hasNewNotice) {
        MethodBeat.i(80101);
        Intent intent = new Intent(context, TaskNoticeNewActivity.class);
        // A non-activity context has no task to join, so a new task flag is required to start the
        // activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("has_new_notice", hasNewNotice);
        context.startActivity(intent);
        MethodBeat.o(80101);
    }

    @Override
    public void onThemeChanged() {
    }
}
