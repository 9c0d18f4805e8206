package com.melverel.cloudoffice.UI.Task.presenter.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Task.Model.SuccessResult;
import com.melverel.cloudoffice.UI.Task.Model.TypeListResult;

/**
 * 任务Summary Contract类
 */
public interface TaskSummaryContract {

    /**
     * The view only adds Destroyable. Everything it shows is driven through the presenter
     * callbacks below.
     */
    interface TaskSummaryView extends Destroyable {
    }

    interface TaskSummaryPresenter extends Callback<TaskSummaryView> {

        void loadSummary();

        void loadTasks(int typeId, String schIds);

        void showTasks(SuccessResult result);

        void showSummary(TypeListResult result);

        /**
         * pos is a list position and tp is passed as given.
         */
        public void deleteTasks(int pos, String tp);
    }

    // 将attachView转发给delegate
    abstract class TaskSummaryPresenterWrapper implements TaskSummaryPresenter {

        private TaskSummaryPresenter delegate;

        /**
         * Forwards the view to the delegate. With no delegate set, the call does nothing.
         */
        @Override
        public void setPresenter(TaskSummaryView view) {
            if (delegate != null) {
                delegate.setPresenter(view);
            }
        }
    }
}
