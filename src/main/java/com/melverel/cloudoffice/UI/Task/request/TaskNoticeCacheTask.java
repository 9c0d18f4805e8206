package com.melverel.cloudoffice.UI.Task.request;

import android.os.AsyncTask;

import com.activeandroid.query.Select;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Task.Model.TaskNoticeModel;

import java.util.List;

/**
 * 消息通知查询
 */
public class TaskNoticeCacheTask extends AsyncTask<String, Void, List<TaskNoticeModel>> {

    /**
     * Reads cached notices for the current user and one list type off the main thread.
     */
    TaskNoticeCacheListener cacheListener;
    int listType;

    @Override
    protected List<TaskNoticeModel> doInBackground(String... params) {
        return queryCache(params);
    }

    protected List<TaskNoticeModel> queryCache(String... args) {
        // The user code and list type are concatenated into the where clause unquoted, so it
        // matches only if the user code is a valid bare SQL literal.
        String where = "uid=" + YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode() + " and list_type=" + listType;
        return new Select().from(TaskNoticeModel.class).where(where).execute();
    }

    @Override
    protected void onPostExecute(List<TaskNoticeModel> result) {
        // Runs on the main thread after the query; with no listener set, the result is dropped.
        notifyListener(result);
    }

    /**
     * The list type is fixed for the task's lifetime because the query reads it in the background.
     */
    public TaskNoticeCacheTask(int lt) {
        listType = lt;
    }

    public void setListener(TaskNoticeCacheListener cacheListener) {
        this.cacheListener = cacheListener;
    }

    protected void notifyListener(List<TaskNoticeModel> list) {
        if (cacheListener != null) {
            cacheListener.onGetTaskNoticeCache(list);
        }
    }

    /**
     * 查询结果
     */
    public interface TaskNoticeCacheListener {

        void onGetTaskNoticeCache(List<TaskNoticeModel> list);
    }
}
