package com.melverel.cloudoffice.UI.Task.presenter.impl;

import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.request3.AccountActions;
import com.melverel.cloudoffice.UI.Task.Activity.TaskFilterActivity;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskListAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskFilterModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.Model.ToDoCountResponse;
import com.melverel.cloudoffice.UI.Task.api.TaskApi;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskFragmentView;
import com.melverel.cloudoffice.UI.Task.presenter.TaskListView2;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import java.io.IOException;

/**
 * Paged task list presenter; start is the offset of the page in flight, actualCount the rows
 * loaded so far, totalCount the server total.
 */
public class TaskListPagePresenter implements TaskListView2 {
    int actualCount;
    AccountActions profileLoader;
    int start;
    int totalCount;
    private TaskEventAdapter listCallback;
    TaskApi loader;
    TaskFragmentView view;

    public TaskListPagePresenter(TaskFragmentView fragmentView) {
        MethodBeat.i(78682);
        this.start = 0;
        this.actualCount = 0;
        this.totalCount = 0;
        // The callback is built before view is assigned, and isCanceled checks view for null
        // because onStart later clears it.
        this.listCallback = new TaskEventAdapter() {
            @Override
            public boolean isCanceled() {
                MethodBeat.i(78735);
                boolean z = view == null || view.getListActivity() == null
                        || view.getListActivity().isFinishing() || view.isDetached();
                MethodBeat.o(78735);
                return z;
            }

            @Override
            public void onVisibility(TaskListModel result) {
                MethodBeat.i(78736);
                if (isCanceled()) {
                    MethodBeat.o(78736);
                    return;
                }
                if (result.state) {
                    TaskListAdapter listAdapter = view.getListAdapter();
                    // the first page replaces the list, later pages are appended
                    if (start == 0) {
                        if (view.isLoading()) {
                            view.refreshData();
                        } else {
                            view.showLoadingState();
                        }
                        // The first page resets the loaded count; later pages add to it, e.g. 20 +
                        // 20 gives 40.
                        actualCount = result.actualDataCount;
                        if (view.getListActivity() instanceof TaskFilterActivity) {
                            view.getListActivity().setTitle(result.count);
                        }
                        listAdapter.replaceItems(result.taskList);
                        if (view.getFooter() != null) {
                            if (view.isRefreshing()) {
                                // newLocation of -1 or less means no row to scroll to.
                                if (result.newLocation > -1) {
                                    view.getFooter().setSelection(result.newLocation);
                                }
                                view.setLoading(false);
                            } else {
                                if (view.hasData()) {
                                    view.getFooter().setSelection(0);
                                }
                                view.setRefreshing(true);
                            }
                        }
                    } else {
                        actualCount += result.actualDataCount;
                        listAdapter.addItems(result.taskList);
                    }
                    if (listAdapter.getCount() > 0) {
                        view.onPageEnd();
                    } else {
                        view.onPageStart();
                    }
                    listAdapter.setCurrentPage2(actualCount);
                    // totalCount is taken from the first reply after a reset and kept for later
                    // pages, so a total that changes in between is not picked up.
                    if (totalCount == 0) {
                        totalCount = result.count;
                    }
                } else {
                    ToastUtils.show(view.getListActivity(), result.message);
                }
                // The footer and tab count are updated on failed states too, using whatever count
                // the reply carries.
                updateFooter();
                view.setTabIndex(result.count);
                MethodBeat.o(78736);
            }

            @Override
            public void onSchedule(ToDoCountResponse toDoCountResponse) {
                MethodBeat.i(78737);
                if (isCanceled()) {
                    MethodBeat.o(78737);
                    return;
                }
                view.showFilter(toDoCountResponse);
                view.onPageReset();
                MethodBeat.o(78737);
            }

            @Override
            public void onFailure(Exception e) {
                MethodBeat.i(78738);
                if (isCanceled()) {
                    MethodBeat.o(78738);
                    return;
                }
                // Network errors are left unlogged; other failures are logged.
                if (!(e instanceof IOException)) {
                    Logger.error("task list request -> " + view.getListActivity().getString(R.string.bt_));
                }
                // A failure shows the empty view only when nothing was loaded before, so earlier
                // pages stay visible.
                if (view.getListAdapter().getCount() == 0) {
                    view.onPageStart();
                }
                updateFooter();
                MethodBeat.o(78738);
            }
        };
        this.view = fragmentView;
        this.loader = new TaskApi(fragmentView.getListActivity(), listCallback, fragmentView.getListAdapter());
        this.profileLoader = new AccountActions(fragmentView.getListActivity());
        MethodBeat.o(78682);
    }

    @Override
    public void restoreState(Bundle bundle) {
        MethodBeat.i(78683);
        // Restores the paging position; totalCount is not saved and is refilled by the next
        // first-page reply.
        this.start = bundle.getInt("start");
        this.actualCount = bundle.getInt("actual_count");
        MethodBeat.o(78683);
    }

    /**
     * Tears down: clears the loader and drops both loader and view, after which showTaskItems does
     * nothing and late replies count as canceled.
     */
    @Override
    public void onStart() {
        MethodBeat.i(78684);
        if (loader != null) {
            loader.clear();
        }
        this.loader = null;
        this.view = null;
        MethodBeat.o(78684);
    }

    @Override
    public void showTaskItems(String key, int start, TaskFilterModel filter, boolean loadTask, boolean loadReport, boolean showPage, int groupCount) {
        MethodBeat.i(78685);
        if (view == null) {
            MethodBeat.o(78685);
            return;
        }

        this.start = start;
        // A request from offset 0 resets the total so the next reply sets it afresh.
        if (start == 0) {
            totalCount = 0;
        }

        if (showPage) {
            loader.loadRoleTasksLimited(start, groupCount);
        } else {
            loader.loadTasksByFilter(key, start, filter, loadTask, loadReport);
        }
        // Called after the request is started; the reply comes through the callback.
        view.clearData();
        MethodBeat.o(78685);
    }

    @Override
    public void setAdapter(TaskListAdapter adapter) {
        MethodBeat.i(78686);
        if (loader == null) {
            MethodBeat.o(78686);
            return;
        }
        loader.setAdapter(adapter);
        MethodBeat.o(78686);
    }

    @Override
    public void showError(String error) {
        MethodBeat.i(78687);
        // Unlike the other methods this does not check loader for null, so it fails after onStart.
        loader.loadSchedules(error);
        MethodBeat.o(78687);
    }

    private void updateFooter() {
        MethodBeat.i(78688);
        // More rows exist while the loaded count is below the total, e.g. 40 of 55 keeps the
        // load-more footer; 55 of 55 hides it.
        if (view.getFooter() != null) {
            if (actualCount < totalCount) {
                view.getFooter().setState(ListViewExtensionFooter.FooterState.RESET);
            } else {
                view.getFooter().setState(ListViewExtensionFooter.FooterState.HIDE);
            }
        }
        view.onPageReset();
        MethodBeat.o(78688);
    }
}
