/*
 * Declares saving a task's finish time through SetTimeData, and detachView to drop the view.
 */
package com.melverel.cloudoffice.UI.Task.MVP.Presenter;

/**
 * 设置任务完成时间的 presenter.
 */
public interface TaskSetFinishTimePresenter {

    void detachView();

    void saveFinishTime(SetTimeData data);

    /**
     * 要保存的完成时间
     */
    class SetTimeData {
        public String gid;
        public String tid;
        public long finishTime;
        public String type;
    }
}
