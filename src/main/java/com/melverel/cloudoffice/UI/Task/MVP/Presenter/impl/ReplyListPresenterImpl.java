package com.melverel.cloudoffice.UI.Task.MVP.Presenter.impl;

import com.melverel.cloudoffice.UI.Task.Controller.TaskController;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.MVP.Presenter.ReplyListPresenter;
import com.melverel.cloudoffice.UI.Task.MVP.View.ReplyListView;
import com.melverel.cloudoffice.UI.Task.Model.ReplyListModel;

public class ReplyListPresenterImpl implements ReplyListPresenter {
    ReplyListView view;
    TaskController controller;

    public ReplyListPresenterImpl(ReplyListView view) {
        this.view = view;
        controller = new TaskController(view.getHostActivity(), requestListener);
    }

    @Override
    public void start() {
        view = null;
    }

    @Override
    public void loadReplies(String tid, String gid, int type, int limit, boolean isLoad) {
        loadRepliesByKey(tid, gid, type, null, limit, isLoad);
    }

    /**
     * A null rS (as passed from loadReplies) requests the list without a key.
     */
    public void loadRepliesByKey(String tid, String gid, int type, String rS, int limit, boolean isLoad) {
        // Once start() has nulled the view, no request is sent.
        if (view == null) return;
        controller.requestReplyList(tid, gid, type, rS, limit, 25, -1, isLoad);
    }


    TaskRequestListener requestListener = new TaskRequestListener() {
        @Override
        public boolean isCancelled() {
            // Checking view first matters because start() sets it to null while requests may still
            // be pending.
            return view == null || view.getHostActivity() == null || view.getHostActivity().isFinishing() || view.isDetached();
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
