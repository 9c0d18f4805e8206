package com.melverel.cloudoffice.UI.Task.Fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.Message.event.MessageSendState;
import com.melverel.cloudoffice.UI.Search.Activity.TaskSearchActivity;
import com.melverel.cloudoffice.UI.Task.Activity.TaskFilterActivity;
import com.melverel.cloudoffice.UI.Task.Model.TaskFilterModel;
import com.melverel.cloudoffice.UI.Task.Model.ToDoCountResponse;
import com.melverel.cloudoffice.UI.Task.View.CustomRadioButton;
import com.melverel.cloudoffice.UI.Task.View.TaskMenuPopup;
import com.melverel.cloudoffice.UI.Task.event.MarkEvent;
import com.melverel.cloudoffice.UI.Task.event.SyncEvent;
import com.melverel.cloudoffice.UI.Task.event.LoadEvent;
import com.melverel.cloudoffice.UI.Task.event.StateEvent;
import com.melverel.cloudoffice.UI.Task.event.DetailEvent;
import com.melverel.cloudoffice.UI.Task.event.ItemEvent;
import com.melverel.cloudoffice.UI.Task.event.DismissEvent;
import com.melverel.cloudoffice.UI.Task.event.PlanEvent;
import com.melverel.cloudoffice.UI.Task.event.TabSwitchEvent;
import com.melverel.cloudoffice.UI.Task.event.ScheduleEvent2;
import com.melverel.cloudoffice.UI.Task.event.ClearEvent2;
import com.melverel.cloudoffice.UI.Task.event.AckEvent;
import com.melverel.cloudoffice.UI.Task.presenter.TaskSettingView;
import com.melverel.cloudoffice.UI.Task.presenter.impl.TaskTabPresenter;
import com.melverel.cloudoffice.UI.Task.Model.TaskTabView;
import com.melverel.cloudoffice.UI.Task.entity.TaskNotificationHelper;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.FragmentUtils;
import com.zbar.lib.CaptureActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

public class TaskMainFragment extends BaseBackFragment implements RadioGroup.OnCheckedChangeListener,
        ViewPager.OnPageChangeListener, TaskTabView {

    @BindViews({R.id.check_task, R.id.check_report})
    List<RadioButton> check_radiobuttons;
    @BindView(R.id.task_list_fragment)
    ViewPager viewPager;

    @BindView(R.id.tv_todo)
    CheckedTextView mTodoBtn;

    @BindView(R.id.tv_done)
    CheckedTextView mDoneBtn;

    @BindView(R.id.tv_post)
    CheckedTextView mPostBtn;

    @BindView(R.id.iv_favorite)
    ImageView mTaskFavoriteBtn;

    @BindView(R.id.iv_new_notice_msg)
    ImageView mNoticeMsgIcon;

    @BindView(R.id.tv_filter_label)
    TextView mFilterLabel;

    @BindView(R.id.iv_filter)
    ImageView mFilterIcon;

    @BindView(R.id.layout_filter_btn)
    View mFilterViewBtn;

    @BindView(R.id.rl_title_bar)
    View rl_title_bar;

    /**
     * Maps page index (0 or 1) to the view id of the tab last checked on that page, so switching
     * pages restores that page's own tab.
     */
    SparseArray<Integer> checkedIds = new SparseArray<>(2);

    /**
     * Target angle for the next filter icon rotation; rotateFilterIcon flips it between 0 and 180
     * after each use, so the first call turns the icon to -180.
     */
    int filterIconRotation = -180;
    private boolean firstLoad = true;
    private boolean animating = false;

    private boolean noticeVisible = false;
    private int animDuration = 300;

    TaskFilterModel listParams;

    // 用户id
    String uid;

    ToDoCountResponse listInfo;

    /**
     * Latest notice for the current uid that still has something unread; null means no badges and
     * no notice dot.
     */
    MessageSendState pendingNotice;

    private TaskSettingView presenter;

    @Override
    public int getLayoutId() {
        return R.layout.vx;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewPager.addOnPageChangeListener(this);
        presenter = new TaskTabPresenter(this);
        // The presenter is created before registering on the bus, because several event handlers
        // call it and would fail on a null presenter.
        presenter.restoreState(savedInstanceState);
        // Registration is checked first so a second onActivityCreated on the same instance does
        // not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        uid = YYWCloudOfficeApplication.getInstance().getUid();
        if (savedInstanceState == null) {
            initCheckedIds();
            checkTab(R.id.tv_todo);
        } else {
            restoreState(savedInstanceState);
        }
    }

    /**
     * Reads the keys written by onSaveInstanceState; a missing key yields 0, which matches no tab
     * id, so checkTab would check nothing.
     */
    private void restoreState(Bundle savedInstanceState) {
        int position = savedInstanceState.getInt("position");
        checkedIds = new SparseArray<>(2);
        int todoId = savedInstanceState.getInt("0");
        int doneId = savedInstanceState.getInt("1");
        checkedIds.put(0, todoId);
        checkedIds.put(1, doneId);
        // The page must be set before checkTab, since checkTab stores the id under the current
        // page index.
        viewPager.setCurrentItem(position);
        checkTab(checkedIds.get(viewPager.getCurrentItem()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", viewPager.getCurrentItem());
        // The keys "0" and "1" are page indices, not tab positions; restoreState reads them back
        // the same way.
        outState.putInt("0", checkedIds.get(0));
        outState.putInt("1", checkedIds.get(1));
        if (presenter != null) {
            presenter.saveState(outState);
        }
    }

    @OnClick({R.id.iv_scan, R.id.iv_search, R.id.iv_filter, R.id.tv_todo, R.id.tv_done, R.id.tv_post, R.id.iv_favorite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                CaptureActivity.launch(getActivity());
                break;
            case R.id.iv_search:
                TaskSearchActivity.start(getActivity());
                break;
            case R.id.iv_filter:
                showFilterPopup();
                break;
            case R.id.tv_todo:
            case R.id.tv_done:
            case R.id.tv_post:
            case R.id.iv_favorite:
                handleTabClick(view);
                break;
            default:
                break;
        }
    }

    /**
     * Resets listParams to the current page's default filter before the tab change is broadcast,
     * so a tab click drops any filter picked earlier.
     */
    private void handleTabClick(View view) {
        prepareTaskParams();
        switch (view.getId()) {
            case R.id.tv_todo:
                // The tab change goes out as an event rather than being applied here; this
                // fragment applies it in its TabSwitchEvent handler, which ignores events for
                // another page.
                EventBus.getDefault().post(new TabSwitchEvent(0, viewPager.getCurrentItem()));
                break;
            case R.id.tv_done:
                EventBus.getDefault().post(new TabSwitchEvent(1, viewPager.getCurrentItem()));
                break;
            case R.id.tv_post:
                EventBus.getDefault().post(new TabSwitchEvent(2, viewPager.getCurrentItem()));
                break;
            case R.id.iv_favorite:
                TaskFilterActivity.launch(getActivity());
                break;
        }
    }

    /**
     * Unknown ids leave the check marks alone but are still recorded for the current page.
     */
    private void checkTab(int buttonId) {
        switch (buttonId) {
            case R.id.tv_todo:
                mTodoBtn.setChecked(true);
                mDoneBtn.setChecked(false);
                mPostBtn.setChecked(false);
                break;
            case R.id.tv_done:
                mTodoBtn.setChecked(false);
                mDoneBtn.setChecked(true);
                mPostBtn.setChecked(false);
                break;
            case R.id.tv_post:
                mTodoBtn.setChecked(false);
                mDoneBtn.setChecked(false);
                mPostBtn.setChecked(true);
                break;
        }
        // Records the choice for whichever page is showing now, so callers must set the page
        // before calling this.
        checkedIds.put(viewPager.getCurrentItem(), buttonId);
    }


    private void prepareTaskParams() {
        if (viewPager.getCurrentItem() == 1) {
            listParams = TaskFilterModel.createDefault();
        } else {
            listParams = TaskFilterModel.createDefault();
        }
        listParams.mCurrPos = viewPager.getCurrentItem();
    }

    @Override
    public TaskMainFragment resetGroupListShowing() {
        return this;
    }


    private void initCheckedIds() {
        checkedIds.put(0, R.id.tv_todo);
        checkedIds.put(1, R.id.tv_todo);
    }

    private void checkTodoOnly() {
        mTodoBtn.setChecked(true);
        mDoneBtn.setChecked(false);
        mPostBtn.setChecked(false);
    }

    private void clearTabChecks() {
        mTodoBtn.setChecked(false);
        mDoneBtn.setChecked(false);
        mPostBtn.setChecked(false);
    }

    private void showFilterPopup() {
        // The popup is told whether an unread general notice exists; opening it hides the notice
        // dot, and dismissing it recomputes all badges.
        TaskMenuPopup popup = new TaskMenuPopup(getActivity(), pendingNotice != null && pendingNotice.hasNotice());
        popup.setItemClickListener(this::onFilterSelected);
        popup.showAsDropDown(mFilterViewBtn, 0, DisplayUtil.dpToPx(getActivity(), 1.0f));
        mNoticeMsgIcon.setVisibility(View.GONE);
        popup.setOnDismissListener(this::refreshBadges);
    }

    private void onFilterSelected(int id) {
        switch (id) {
            case R.id.action_apply:
                break;

            case R.id.action_favorite:
                break;

            case R.id.action_notice:
                //通告消息清空
                pendingNotice = null;
                break;
        }
    }

    /**
     * The animating flag is set on entry and only cleared by the tab fade listeners, so while it
     * stays set every further call returns at once.
     */
    private void toggleFilterFragment() {
        if (animating) {
            return;
        }
        animating = true;
        Fragment fragment = getMainActivity().getSupportFragmentManager().findFragmentByTag("filter");
        // A fragment already being removed counts as absent, so a quick second toggle adds a new
        // filter instead of removing twice.
        if (fragment != null && !fragment.isRemoving()) {
            getMainActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.b5).remove(fragment).commit();
            refreshBadges();
            return;
        }
        int currentPage = viewPager.getCurrentItem();
        // The filter page gets the current uid, filter, page and pending notice at the time it is
        // opened; later changes here do not reach it.
        TaskFilterFragment filterFragment = TaskFilterFragment.newInstance(uid, listParams, currentPage, pendingNotice);
        getMainActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.b4, 0).add(R.id.container, filterFragment, "filter").commit();
        mNoticeMsgIcon.setVisibility(View.GONE);
    }

    /**
     * Fade in animation of tabs, collapse animation of filter button.
     *
     * @param duration Transition duration in milliseconds.
     */
    private void fadeInTabs(int duration) {

        mTodoBtn.animate().alpha(1f).setDuration(duration);
        mDoneBtn.animate().alpha(1f).setDuration(duration);
        // Only the last tab's animation carries a listener, so it alone re-enables the tabs and
        // clears animating once all three have faded in.
        mPostBtn.animate().alpha(1f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mFilterLabel.setEnabled(false);
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mTodoBtn.setEnabled(true);
                mDoneBtn.setEnabled(true);
                mPostBtn.setEnabled(true);
                mFilterLabel.setEnabled(true);
                animating = false;
            }
        });
        rotateFilterIcon(duration);
        // The label fades out 100 ms after the tabs start, so the tabs and label briefly overlap.
        mFilterLabel.animate().alpha(0f).setStartDelay(100);
    }

    /**
     * Fade out animation of tabs, expand animation of filter button.
     *
     * @param duration Transition duration in milliseconds.
     */
    private void fadeOutTabs(int duration) {

        mTodoBtn.animate().alpha(0f).setDuration(duration);
        mDoneBtn.animate().alpha(0f).setDuration(duration);
        // Tabs are disabled as soon as the fade-out begins, so they cannot be tapped while
        // invisible.
        mPostBtn.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mTodoBtn.setEnabled(false);
                mDoneBtn.setEnabled(false);
                mPostBtn.setEnabled(false);
                mFilterLabel.setEnabled(false);
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mFilterLabel.setEnabled(true);
                animating = false;
            }
        });
        rotateFilterIcon(duration);
        // The label text depends on the page: page 0 uses one string, any other page the other.
        if (viewPager.getCurrentItem() == 0) {
            mFilterLabel.setText(R.string.bii);
        } else {
            mFilterLabel.setText(R.string.bib);
        }

        mFilterLabel.animate().alpha(1f).setStartDelay(100);
    }

    /**
     * Rotate filter icon 180 degrees CW/CCW.
     *
     * @param duration Transition duration in milliseconds.
     */
    private void rotateFilterIcon(int duration) {

        mFilterIcon.animate().rotation(filterIconRotation).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mFilterLabel.setEnabled(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mFilterLabel.setEnabled(true);
            }
        });

        // The sign alternates, e.g. -180, then 0, then 180, then 0, so each call turns the icon
        // half a turn the opposite way.
        filterIconRotation = filterIconRotation == 0 ? 180 : 0;
    }

    /**
     * @return True if filter fragment is available.
     */
    private boolean isFilterShowing() {
        return getMainActivity().getSupportFragmentManager().findFragmentByTag("filter") != null;
    }

    /**
     * Hide filter if shown.
     *
     * @return True if the filter was not shown.
     */
    private boolean hideFilterIfShown() {

        // Returns true when nothing was hidden, so onBackPressed can let the back press through
        // only when no filter was open.
        boolean no_change = !isFilterShowing();
        if (!no_change) {
            toggleFilterFragment();
        }
        return no_change;
    }

    public void onEventMainThread(MarkEvent event) {
        noticeVisible = false;
    }

    public void onEventMainThread(ScheduleEvent2 event) {
        presenter.showSubtitle(uid);
    }

    public void onEventMainThread(DismissEvent event) {

        fadeInTabs(animDuration);
    }

    public void onEventMainThread(AckEvent event) {
        fadeOutTabs(animDuration);
    }

    public void onEventMainThread(PlanEvent itemEvent) {
        if (null != itemEvent && null != itemEvent.getTag()) {
            listParams = itemEvent.getTag();
            clearTabChecks();
        }
    }


    public void onEventMainThread(ItemEvent itemEvent) {
        if (null != itemEvent && null != itemEvent.getTag()) {
            listParams = itemEvent.getTag();
            clearTabChecks();
        }
    }

    public void onEventMainThread(ClearEvent2 event) {
        viewPager.setCurrentItem(0);
    }

    public void onEventMainThread(AccountEvent event) {
        if (event != null && event.getAccount() != null) {
            checkTodoOnly();
            initCheckedIds();
            listParams = new TaskFilterModel();
            uid = YYWCloudOfficeApplication.getInstance().getUid();
            if (TextUtils.isEmpty(uid)) {
                return;
            }
            presenter.showToast(uid);
            presenter.showProgressMessage(uid);
            if (pendingNotice != null && !uid.equals(pendingNotice.getUid())) {
                pendingNotice = null;
            }
            mTaskFavoriteBtn.setVisibility(View.GONE);
            presenter.showSubtitle(uid);
        }
    }

    public void onEventMainThread(LoadEvent event) {
        if (pendingNotice == null) {
            return;
        }
        refreshBadges();
    }

    public void onEventMainThread(StateEvent event) {
        presenter.showToast(uid);
    }

    public void onEventMainThread(MessageSendState state) {
        // Only this notice code is handled; the system notification is shown for any uid, but
        // badges change only for the current uid.
        if (!"N801001".equals(state.getCode())) {
            return;
        }
        TaskNotificationHelper.showMessageSendNotice(getActivity(), state);
        noticeVisible = state.hasNotice();
        if (uid == null || !uid.equals(state.getUid())) {
            return;
        }
        // A state with no unread flags leaves the previous pendingNotice in place instead of
        // replacing it.
        if (state.hasTaskNotice() || state.hasReportNotice() || state.hasNotice()) {
            pendingNotice = state;
        }
        refreshBadges();
    }

    /**
     * 通知界面刷新的事件
     */
    public void onEventMainThread(SyncEvent event) {
        handleTabClick(mTodoBtn);
    }

    public void onEventMainThread(DetailEvent detailEvent) {
        if (pendingNotice == null) {
            return;
        }
        // A detail without schId, or a pending notice of category 0 or state other than 1, shows
        // no badge, so nothing needs clearing.
        if (detailEvent.getSchedule().schId == null) {
            return;
        }
        if (pendingNotice.getCategory() == 0 || pendingNotice.getState() != 1) {
            return;
        }
        String taskId = pendingNotice.getItemId();
        // Opening the detail of the item the notice points to counts as reading it; the ids are
        // compared case-insensitively.
        if (detailEvent.getSchedule().schId.equalsIgnoreCase(taskId)) {
            pendingNotice = null;
            refreshBadges();
        }
    }

    /**
     * 界面切换事件
     */
    public void onEventMainThread(TabSwitchEvent event) {
        // Each event names the page it was made for; events for a page not showing are ignored so
        // the other page keeps its tab.
        if (event.getPage() != viewPager.getCurrentItem()) {
            return;
        }
        switch (event.getTab()) {
            case 0:
                checkTab(R.id.tv_todo);
                break;
            case 1:
                checkTab(R.id.tv_done);
                break;
            case 2:
                checkTab(R.id.tv_post);
                break;
        }
    }

    //当前所在界面返回
    @Override
    public boolean isBackEnabled() {
        // Back passes through only if the current page agrees and no filter was open; if the page
        // refuses, the filter stays open.
        return canLeavePage(viewPager.getCurrentItem()) && hideFilterIfShown();
    }

    //皮肤设置变更
    public void onSkinChanged() {
        TypedValue colorPrimary = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.a74, colorPrimary, true);
        // R.attr.a74 sets the title bar color; the values read for a0t and a0s are not applied
        // anywhere in this method.
        rl_title_bar.setBackgroundColor(getResources().getColor(colorPrimary.resourceId));

        TypedValue colorAccent = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.a0t, colorAccent, true);

        TypedValue colorPrimaryDark = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.a0s, colorPrimaryDark, true);

        TypedValue Color = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.a5c, Color, true);
        mTodoBtn.setTextColor(getResources().getColorStateList(Color.resourceId));
        mDoneBtn.setTextColor(getResources().getColorStateList(Color.resourceId));
        mPostBtn.setTextColor(getResources().getColorStateList(Color.resourceId));

        int count = viewPager.getChildCount();
        Fragment fragment;
        // Only child counts are scanned, so pages the ViewPager has not created yet are not
        // updated here.
        for (int i = 0; i < count; i++) {
            fragment = FragmentUtils.getFragment(viewPager, i);
            if (fragment instanceof TaskPagerFragment) {
                ((TaskPagerFragment) fragment).resolveThemeColor();
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        presenter.onOptionChecked(group, checkedId);
        // The return value of checkedPage is ignored; the call only gives the page fragment its
        // back-press handling.
        checkedPage(group, checkedId);
        switch (checkedId) {
            case R.id.check_task:
                if (pendingNotice != null && pendingNotice.hasTaskNotice()) {
                    clearPendingNotice();
                }
                break;
            case R.id.check_report:
                if (pendingNotice != null && pendingNotice.hasReportNotice()) {
                    clearPendingNotice();
                }
                break;
        }
    }

    private boolean checkedPage(RadioGroup group, int checkedId) {
        // check_task maps to page 1 and any other id to page 0.
        int page = checkedId == R.id.check_task ? 1 : 0;
        return canLeavePage(page);
    }

    private boolean canLeavePage(int page) {
        return getPageFragment(page).isBackEnabled();
    }

    private TaskPagerFragment getPageFragment(int page) {
        return (TaskPagerFragment) FragmentUtils.getFragment(getViewPager(), page);
    }

    /**
     * StateEvent is posted before clearing; this fragment's own StateEvent handler then calls
     * presenter.showToast.
     */
    private void clearPendingNotice() {
        EventBus.getDefault().post(new StateEvent());
        pendingNotice = null;
        refreshBadges();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        presenter.selectTab(position);
        // Changing page closes an open filter, since the filter was built for the previous page.
        if (getMainActivity().getSupportFragmentManager().findFragmentByTag("filter") != null) {
            toggleFilterFragment();
        }
        updateTabTexts(position);
        refreshBadges();
    }

    private void updateTabTexts(int position) {
        switch (position) {
            case 0:
                mTodoBtn.setText(R.string.d10);
                mDoneBtn.setText(R.string.cyy);
                mPostBtn.setText(R.string.czo);
                break;
            case 1:
                mTodoBtn.setText(R.string.cmx);
                mDoneBtn.setText(R.string.cmh);
                mPostBtn.setText(R.string.cmq);
                break;
        }
        // Restores the tab that was last checked on the newly shown page.
        checkTab(checkedIds.get(position));
    }

    private void refreshBadges() {
        getMainActivity().reloadCurrentTab();
        CustomRadioButton taskButton = (CustomRadioButton) check_radiobuttons.get(0);
        CustomRadioButton reportButton = (CustomRadioButton) check_radiobuttons.get(1);
        // Category 0 or a state other than 1 means nothing unread, so every badge and the notice
        // dot are cleared.
        if (pendingNotice == null || pendingNotice.getCategory() == 0 || pendingNotice.getState() != 1) {
            taskButton.setCircleType(CustomRadioButton.CircleType.NONE);
            reportButton.setCircleType(CustomRadioButton.CircleType.NONE);
            mNoticeMsgIcon.setVisibility(View.GONE);
            return;
        }

        // Badges show only on the tab for the other page: page 0 shows a report badge for category
        // 300, page 1 shows a task badge for categories 200 and 400.
        switch (viewPager.getCurrentItem()) {
            case 0:
                taskButton.setCircleType(CustomRadioButton.CircleType.NONE);
                reportButton.setCircleType(pendingNotice.getCategory() == 300 ? CustomRadioButton.CircleType.RIGHT_CIRCLE : CustomRadioButton.CircleType.NONE);
                break;
            case 1:
                reportButton.setCircleType(CustomRadioButton.CircleType.NONE);
                taskButton.setCircleType(pendingNotice.getCategory() == 200 || pendingNotice.getCategory() == 400 ? CustomRadioButton.CircleType.LEFT_CIRCLE : CustomRadioButton.CircleType.NONE);
                break;
        }
        if (pendingNotice.hasNotice()) {
            mNoticeMsgIcon.setVisibility(View.VISIBLE);
        } else {
            mNoticeMsgIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void showFilter(ToDoCountResponse listInfo) {
        this.listInfo = listInfo;
        // Only on the first result: with nothing to do, the pager opens on page 1 instead of page
        // 0.
        if (firstLoad && listInfo.allToDoCount <= 0) {
            viewPager.setCurrentItem(1);
        }
        firstLoad = false;
    }

    @Override
    public void setTabEnabled(boolean enabled) {
        if (mTaskFavoriteBtn == null) {
            return;
        }
        mTaskFavoriteBtn.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public List<RadioButton> getTabButtons() {
        return check_radiobuttons;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unregistering in onDestroy keeps the bus from calling back into a destroyed fragment.
        checkedIds.clear();
    }
}
