package com.melverel.cloudoffice.UI.Me.presenter;

import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Me.view2.ErrorNotifyView;
import com.melverel.cloudoffice.UI.Me.view2.ErrorReportView;
import com.melverel.cloudoffice.UI.Me.view2.FolderView;
import com.melverel.cloudoffice.UI.Me.view2.NewsView;
import com.melverel.cloudoffice.UI.Me.view2.TaskDetailView;
import com.melverel.cloudoffice.UI.Me.view2.TaskView;
import com.melverel.cloudoffice.UI.News.api.NewsApi;
import com.melverel.cloudoffice.UI.News.model.BaseResponse;
import com.melverel.cloudoffice.UI.News.model.NewsListResponse;
import com.melverel.cloudoffice.UI.Task.Model.OperateLog;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.Model.UserListResult;
import com.melverel.cloudoffice.UI.Task.request2.TaskRequests;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter for the Me screens; each load method starts a request, delivers its result on the
 * Android main thread and routes it to whichever view interface the attached view implements.
 */
public class MeDataPresenter extends MvpPresenter {
    public void loadTaskList(String gid, int page, int pageSize, String search,
                             String orderPri, long startday, long dueday, int prefectureType) {
        // The subscription is registered with the presenter so it can be dropped with the
        // presenter's other subscriptions.
        addSubscription(TaskRequests.fetchTaskList(getContext(), gid, page, pageSize, search, orderPri
                , startday, dueday, prefectureType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taskList -> {
                    handleTaskList(taskList);
                }));
    }

    private void handleTaskList(TaskListModel taskList) {
        // Results can arrive after the view has gone; without this check the callbacks would reach
        // a view that no longer exists.
        if (!isViewAttached()) {
            return;
        }
        MvpView view = getView();
        // Only a TaskView receives the result; any other attached view gets nothing, neither
        // success nor failure.
        if (view instanceof TaskView) {
            if (taskList.isSuccess()){
                ((TaskView) view).onTaskListLoaded(taskList);
            }else {
                ((TaskView) view).onLoadError(taskList);
            }
        }
    }

    public void loadTaskItem(String taskId, String scheduleId, boolean state) {
        addSubscription(TaskRequests.fetchScheduleAll(getContext(), taskId, scheduleId, state)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taskResult -> {
                    handleTaskItem(taskResult);
                }));
    }

    private void handleTaskItem(TaskResult taskResult) {
        if (!isViewAttached()) {
            return;
        }
        MvpView view = getView();
        if (view instanceof TaskView) {
            // Success is judged by the state flag here, while the task list uses isSuccess().
            if (taskResult.state){
                ((TaskView) view).onVerifySuccess(taskResult);
            }else {
                ((TaskView) view).onOperationError(taskResult);
            }
        }
    }

    public void loadNewsList(String gid, int next, int limit, String cid, String readStatus, long startTime, long endTime, int star) {
        addSubscription(NewsApi.listNews(getContext(), gid, next, limit, cid, readStatus, startTime, endTime, star)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsList -> {
                    handleNewsList(newsList);
                }));
    }

    private void handleNewsList(NewsListResponse newsList) {
        if (!isViewAttached()) {
            return;
        }
        // Unlike the task handlers, this casts without an instanceof check, so an attached view
        // that is not a NewsView throws ClassCastException.
        NewsView newsView = (NewsView) getView();
        if (newsView != null) {
            if (newsList.state){
                newsView.showNewsList(newsList);
            }else {
                newsView.onLoadError(newsList);
            }
        }
    }

    public void loadNewsItem(String gid, String gnid, boolean isMarkRead) {
        // The empty string and true fill the reader-side arguments; loadNewsByOwner passes gnid in
        // the other slot with false and true.
        addSubscription(NewsApi.readNews(getContext(), gid, "", gnid, true, isMarkRead)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsResponse -> {
                    handleNewsItem(newsResponse);
                }));
    }

    private void handleNewsItem(BaseResponse newsResponse) {
        if (!isViewAttached()) {
            return;
        }
        // No null check follows the cast, so the view returned here is used directly.
        NewsView newsView = (NewsView) getView();
        if (newsResponse.state) {
            newsView.onNewsItemLoaded(newsResponse);
        } else {
            newsView.onNewsItemFailed(newsResponse);
        }
    }

    public void loadNewsByOwner(String gid, String gnid) {
        addSubscription(NewsApi.readNews(getContext(), gid, gnid, "", false, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsResponse -> {
                    handleNewsByOwner(newsResponse);
                }));
    }

    private void handleNewsByOwner(BaseResponse newsResponse) {
        if (!isViewAttached()) {
            return;
        }
        // The failure callback receives only the response message, not the whole response.
        ErrorReportView newsView = (ErrorReportView) getView();
        if (newsResponse.state) {
            newsView.onDeleteSuccess(newsResponse);
        } else {
            newsView.onDeleteFailed(newsResponse.message);
        }
    }

    public void loadNewsSummary(String gid, String gnid) {
        addSubscription(NewsApi.getNewsInfo(getContext(), gid, gnid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newsResponse -> {
                    // Despite its name, this method only routes the summary response to an
                    // ErrorNotifyView.
                    applySchedulers(newsResponse);
                }));
    }

    private void applySchedulers(BaseResponse newsResponse) {
        if (!isViewAttached()) {
            return;
        }
        ErrorNotifyView newsView = (ErrorNotifyView) getView();
        if (newsResponse.state) {
            newsView.onRestoreSuccess(newsResponse);
        } else {
            newsView.onRestoreFailed(newsResponse.message);
        }
    }

    public void loadTaskMember(String taskId, String scheduleId, int count) {
        addSubscription(TaskRequests.fetchScheduleMembers(getContext(), taskId, scheduleId, count)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taskResult -> {
                    handleTaskMember(taskResult);
                }));
    }

    private void handleTaskMember(TaskResult task) {
        if (!isViewAttached()) {
            return;
        }
        MvpView view = getView();
        if (view instanceof TaskView) {
            if (task.state){
                ((TaskView) view).onDeleteSuccess(task);
            }else {
                ((TaskView) view).onDeleteError(task);
            }
        }

    }

    public void loadTaskStats(int callback) {
        addSubscription(TaskRequests.fetchListTypes(getContext(), callback)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userResult -> {
                    handleTaskStats(userResult);
                }));
    }

    private void handleTaskStats(UserListResult userResult) {
        if (!isViewAttached()) {
            return;
        }
        MvpView view = getView();
        // Stats results go to a TaskDetailView, not a TaskView.
        if (view instanceof TaskDetailView) {
            if (userResult.state){
                ((TaskDetailView) view).onTaskStatsLoaded(userResult);
            }else {
                ((TaskDetailView) view).onTaskStatsFailed(userResult);
            }
        }

    }

    public void loadTaskDetail(String taskId, String gid, int callback) {
        addSubscription(TaskRequests.fetchSchedule(getContext(), taskId, gid, callback)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taskResult -> {
                    handleTaskDetail(taskResult);
                }));
    }

    private void handleTaskDetail(TaskResult taskResult) {
        if (!isViewAttached()) {
            return;
        }
        MvpView view = getView();
        if (view instanceof TaskView) {
            if (taskResult.state){
                ((TaskView) view).onRestoreSuccess(taskResult);
            }else {
                ((TaskView) view).onRestoreError(taskResult);
            }
        }

    }

    public void loadTaskPage(String gid, int page, int pageSize) {
        addSubscription(TaskRequests.fetchRelation(getContext(), gid, page, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(operateLog -> {
                    handleTaskPage(operateLog);
                }));
    }

    private void handleTaskPage(OperateLog operateLog) {
        if (!isViewAttached()) {
            return;
        }
        MvpView view = getView();
        // Relation pages are delivered to a FolderView; other views ignore them.
        if (view instanceof FolderView) {
            if (operateLog.state){
                ((FolderView) view).onRecordLoaded(operateLog);
            }else {
                ((FolderView) view).onLoadFailed(operateLog);
            }
        }
    }

}
