package com.melverel.cloudoffice.UI.Task.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskListFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.event.ScheduleItemHolder;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Hosts a single notice-mode TaskListFragment and reacts to schedule events from the event bus.
 */
public class TaskNotice2Activity extends BaseActivity {
    private TaskListFragment listFragment;

    @Override
    protected void onDestroy() {
        MethodBeat.i(80658);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(80658);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(80659);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        // On a fresh start a new fragment is created; after recreation the existing one is looked
        // up by tag so it is not added twice.
        if (savedInstanceState == null) {
            listFragment = TaskListFragment.newNoticeInstance(true);
        } else {
            listFragment = (TaskListFragment) getSupportFragmentManager().findFragmentByTag(TaskListFragment.TAG);
        }
        // replace with the same tag keeps a single list fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, listFragment, TaskListFragment.TAG).commit();
        MethodBeat.o(80659);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(80660);
        super.onSaveInstanceState(outState);
        // putFragment is given listFragment, so it must be non-null and already added when state
        // is saved.
        getSupportFragmentManager().putFragment(outState, TaskListFragment.TAG, listFragment);
        MethodBeat.o(80660);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gt;
    }

    public void onEventMainThread(ScheduleItemHolder item) {
        MethodBeat.i(80661);
        if (item == null || item.getSchedule() == null) {
            MethodBeat.o(80661);
            return;
        }
        // listFragment can be null if the tag lookup after recreation found nothing.
        if (listFragment == null) {
            MethodBeat.o(80661);
            return;
        }
        TaskDetail detail = item.getSchedule();
        // A pinned item refreshes the whole list; any other item is only removed from it.
        if (detail.isTop) {
            Optional.ofNullable(listFragment.getRefreshLayout()).ifPresent(TaskNotice2Activity::refreshDelayed);
        } else {
            listFragment.removeTask(detail);
        }
        MethodBeat.o(80661);
    }

    private static void refreshDelayed(SwipeRefreshLayout refreshLayout) {
        MethodBeat.i(80663);
        // Shows the refresh spinner 800 ms later, going through Optional again.
        refreshLayout.postDelayed(() -> scheduleRefresh(refreshLayout), 800L);
        MethodBeat.o(80663);
    }

    private static void scheduleRefresh(SwipeRefreshLayout refreshLayout) {
        MethodBeat.i(80664);
        Optional.ofNullable(refreshLayout).ifPresent(TaskNotice2Activity::showRefreshing);
        MethodBeat.o(80664);
    }

    private static void showRefreshing(SwipeRefreshLayout refreshLayout) {
        MethodBeat.i(80665);
        refreshLayout.setRefreshing(true);
        MethodBeat.o(80665);
    }

    @Override
    protected int getTitleResId() {
        return R.string.czh;
    }

    public static void launch(Context context) {
        MethodBeat.i(80662);
        Intent intent = new Intent(context, TaskNotice2Activity.class);
        // Always starts in a new task, so any Context can call this.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        MethodBeat.o(80662);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        MethodBeat.at(this, hasFocus);
    }
}
