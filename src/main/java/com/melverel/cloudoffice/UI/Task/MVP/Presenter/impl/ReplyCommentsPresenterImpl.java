package com.melverel.cloudoffice.UI.Task.MVP.Presenter.impl;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Task.Controller.TaskController;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.MVP.Presenter.ReplyCommentsPresenter;
import com.melverel.cloudoffice.UI.Task.MVP.View.ReplyCommentsView;
import com.melverel.cloudoffice.UI.Task.Model.ReplyListModel;

public class ReplyCommentsPresenterImpl implements ReplyCommentsPresenter {
    ReplyCommentsView view;
    TaskController controller;

    public ReplyCommentsPresenterImpl(ReplyCommentsView view) {
        this.view = view;
        controller = new TaskController(view.getHostActivity(), requestListener);
    }

    @Override
    public void postReplyComment(String tid, String gid, int type, String rS, int limit, boolean isLoad) {
        // The limit and isLoad values are passed through as given, with 25 and -1 fixed for every
        // call.
        controller.requestReplyList(tid, gid, type, rS, limit, 25, -1, isLoad);
    }

    TaskRequestListener requestListener = new TaskRequestListener() {
        @Override
        public boolean isCancelled() {
            // This dereferences view directly, so the view must never be null while requests are
            // in flight; unlike the other presenters, nothing here clears it.
            Activity activity = view.getHostActivity();
            return activity == null || activity.isFinishing() || view.isDetached();
        }

        @Override
        public void onReplyListSuccess(ReplyListModel model) {
            view.showReplyList(model);
        }

        @Override
        public void onError(Exception e) {
            view.showReplyError(e);
        }
    };

}
