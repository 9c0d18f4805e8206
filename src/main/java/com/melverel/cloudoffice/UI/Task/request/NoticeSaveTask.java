package com.melverel.cloudoffice.UI.Task.request;

import android.os.AsyncTask;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.melverel.cloudoffice.UI.Task.Model.TaskNoticeListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskNoticeModel;

/**
 * 通知数据存库
 */

public class NoticeSaveTask extends AsyncTask<TaskNoticeListModel, Void, Integer> {

    String uid;
    int listType;

    public NoticeSaveTask(String uid, int listType) {
        this.uid = uid;
        this.listType = listType;
    }

    /**
     * Runs off the main thread as an AsyncTask. Only the first argument is saved and the result is
     * always null.
     */
    @Override
    protected Integer doInBackground(TaskNoticeListModel... params) {
        return saveNotices(params);
    }


    /**
     * 保存通知列表
     */
    protected Integer saveNotices(TaskNoticeListModel... params) {
        TaskNoticeListModel data = params[0];
        // A null model or null list returns at once, leaving the stored notices untouched.
        if (data == null || data.noticeList == null) return null;
        // Delete and inserts share one transaction, so a failure part way through keeps the old
        // rows instead of leaving a half-written list.
        ActiveAndroid.beginTransaction();
        try {
            //先清空
            new Delete().from(TaskNoticeModel.class)
                    .where("uid=? and list_type=?", uid, listType).execute();
            int count = data.noticeList.size();
            TaskNoticeModel model;
            for (int i = 0; i < count; i++) {
                model = data.noticeList.get(i);
                // Each notice's body is saved before the notice itself.
                model.getBodyData().save();
                model.save();
            }
            // Without this mark, endTransaction rolls everything back, including the delete.
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        return null;
    }
}
