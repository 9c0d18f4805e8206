package com.melverel.cloudoffice.UI.Task.presenter.contract;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.Task.Model.KeyValueResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskStringLists;
import com.melverel.cloudoffice.UI.Task.api2.TaskQueryApi;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 任务Reply Contract类
 */
public interface TaskReplyContract {

    /**
     * 任务Reply视图
     */
    interface TaskReplyView {

        void showComments(TaskStringLists commentList);

        void showReply(TaskCategoryListModel listModel);

        void showItems(KeyValueResult result);

        void showReplyUpdated(KeyValueResult result);

    }

    /**
     * 任务Reply的Presenter
     */
    abstract class TaskReplyPresenter extends RxPresenter {
        /**
         * Held weakly so comment and reply loads do not keep the view alive.
         */
        private Reference<TaskReplyView> viewRef;

        protected TaskQueryApi model;

        public TaskReplyPresenter(TaskReplyView view, TaskQueryApi model) {
            setView(view);
            this.model = model;
        }

        public void setView(TaskReplyView view) {
            viewRef = new WeakReference<>(view);
        }

        /**
         * Clears and drops the reference. isViewAttached is false afterwards.
         */
        public void detachView() {
            if (viewRef != null) {
                viewRef.clear();
                viewRef = null;
            }
        }

        /**
         * True only while the view is set, not detached and still reachable. Check before any show
         * call.
         */
        public boolean isViewAttached() {
            return viewRef != null && viewRef.get() != null;
        }

        /**
         * The result can be null once the view has been collected.
         */
        public TaskReplyView getView() {
            return viewRef.get();
        }
    }
}
