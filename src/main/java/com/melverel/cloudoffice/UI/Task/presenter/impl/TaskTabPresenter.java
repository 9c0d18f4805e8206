package com.melverel.cloudoffice.UI.Task.presenter.impl;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.FragmentTaskTabPager;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskPublishTypeListFragment;
import com.melverel.cloudoffice.UI.Task.Model.IntResult;
import com.melverel.cloudoffice.UI.Task.Model.ProjectTreeResponse;
import com.melverel.cloudoffice.UI.Task.Model.ToDoCountResponse;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.Model.TaskTabView;
import com.melverel.cloudoffice.UI.Task.presenter.TaskSettingView;

/**
 * Presenter for the task tab screen; it sets up the pager and starts the schedule, stats and log
 * loads for the current user.
 */
public class TaskTabPresenter implements TaskSettingView {
    private MainActivity activity;
    private FragmentTaskTabPager tabPager;
    private TaskTabView view;

    TaskApi loader;
    TaskEventAdapter callback;

    public TaskTabPresenter(TaskTabView view) {
        MethodBeat.i(78609);
        // The callback reads the activity field, which is set only after this block, so it stays
        // canceled until the constructor finishes.
        this.callback = new TaskEventAdapter() {
            @Override
            public boolean isCanceled() {
                MethodBeat.i(78627);
                boolean z = activity == null || activity.isFinishing() || view.isDetached();
                MethodBeat.o(78627);
                return z;
            }

            // These handlers do not check isCanceled themselves.
            @Override
            public void onSchedule(ToDoCountResponse toDoCount) {
                MethodBeat.i(78628);
                if (toDoCount.state) {
                    view.showFilter(toDoCount);
                }
                MethodBeat.o(78628);
            }

            @Override
            public void onClear(ProjectTreeResponse result) {
                MethodBeat.i(78629);
                if (result.state) {
                    // The project tree is cached in memory under a key built from the current user
                    // code.
                    String key = TaskPublishTypeListFragment.buildCacheKey(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
                    MemoryCache.getInstance().put(key, result);
                }
                MethodBeat.o(78629);
            }

            @Override
            public void onNote(IntResult count) {
                MethodBeat.i(78630);
                view.setTabEnabled(count.getValue() > 0);
                MethodBeat.o(78630);
            }
        };

        this.view = view;
        this.activity = view.getMainActivity();
        this.tabPager = new FragmentTaskTabPager(activity, view.resetGroupListShowing());
        loader = new TaskApi(activity, callback);
        MethodBeat.o(78609);
    }

    @Override
    public void restoreState(Bundle bundle) {
        MethodBeat.i(78610);
        // A null bundle means a fresh start, so pages are created; otherwise the saved fragments
        // are restored.
        if (bundle == null) {
            tabPager.addPages();
        } else {
            tabPager.restoreFragments(bundle);
        }
        // The adapter must be set before the loads start so their replies find the pager ready.
        view.getViewPager().setAdapter(tabPager);
        String uid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        showToast(uid);
        // Stats load 100 ms later, after the pager is laid out; the other loads start at once.
        view.getViewPager().postDelayed(() -> loadTabsDelayed(uid), 100);
        onTabChanged(uid);
        showSubtitle(uid);
        MethodBeat.o(78610);
    }

    private void loadTabsDelayed(String uid) {
        MethodBeat.i(78617);
        showProgressMessage(uid);
        MethodBeat.o(78617);
    }

    public void onTabChanged(String uid) {

    }

    @Override
    public void onOptionChecked(RadioGroup group, int checkedId) {
        MethodBeat.i(78611);
        if (checkedId == R.id.check_task) {
            view.getViewPager().setCurrentItem(0);
        } else if (checkedId == R.id.check_report) {
            view.getViewPager().setCurrentItem(1);
        }
        MethodBeat.o(78611);
    }

    @Override
    public void selectTab(int index) {
        MethodBeat.i(78612);
        RadioButton box = view.getTabButtons().get(index);
        box.setChecked(true);
        MethodBeat.o(78612);
    }

    @Override
    public void showToast(String uid) {
        MethodBeat.i(78613);
        loader.loadSchedules(uid);
        MethodBeat.o(78613);
    }

    @Override
    public void showProgressMessage(String uid) {
        MethodBeat.i(78614);
        loader.loadTaskStats(uid);
        MethodBeat.o(78614);
    }

    @Override
    public void showSubtitle(String uid) {
        MethodBeat.i(78615);
        loader.loadTaskLogs(uid);
        MethodBeat.o(78615);
    }

    @Override
    public void saveState(Bundle bundle) {
        MethodBeat.i(78616);
        if (tabPager != null) {
            tabPager.saveFragments(bundle);
        }
        MethodBeat.o(78616);
    }
}
