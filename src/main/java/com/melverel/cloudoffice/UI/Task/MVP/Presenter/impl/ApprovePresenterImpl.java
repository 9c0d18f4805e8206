package com.melverel.cloudoffice.UI.Task.MVP.Presenter.impl;

import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Task.Controller.TaskController;
import com.melverel.cloudoffice.UI.Task.Controller.TaskRequestListener;
import com.melverel.cloudoffice.UI.Task.MVP.Presenter.ApprovePresenter;
import com.melverel.cloudoffice.UI.Task.MVP.Presenter.ApprovePresenter.ApproveData;
import com.melverel.cloudoffice.UI.Task.MVP.View.ApproveFragmentView;
import com.melverel.cloudoffice.UI.Task.Model.BaseTaskModel;
import com.melverel.cloudoffice.Util.WebUtils;

public class ApprovePresenterImpl implements ApprovePresenter {
    ApproveFragmentView view;
    TaskController controller;

    @Override
    public void start() {
        view = null;
    }

    public ApprovePresenterImpl(ApproveFragmentView view) {
        this.view = view;
        // The field initializer for requestListener runs before this constructor body, so the
        // controller never receives a null listener.
        controller = new TaskController(this.view.getHostActivity(), requestListener);
    }

    @Override
    public void submitApproval(ApproveData data) {
        // Every entry point returns early once start() has cleared the view, so no request is sent
        // afterwards.
        if (view == null) return;
        if (!isValid(data)) return;
        // The typed text overwrites any content already in data; only the BBCode-wrapped copy is
        // sent, while data.content keeps the raw text.
        data.content = view.getInputEditText().getText().toString();
        String message = WebUtils.linkifyBbCode(data.content);
        controller.finishApproval(
                data.tid, data.gid,
                data.action,
                data.targetUid,
                data.remindState,
                data.remindDate,
                data.endTime,
                message
        );
    }

    /**
     * Every action except 1 must carry a non-empty targetUid; on failure the view is told and
     * false is returned.
     */
    private boolean isValid(ApproveData data) {
        boolean isToastShowed = false;
        // action 1 needs no target
        if (data.action != 1) {
            if(TextUtils.isEmpty(data.targetUid)) isToastShowed = true;
        }
        if (isToastShowed) {
            view.showApproveError(new IllegalArgumentException("No target user selected"));
            return false;
        } else {
            return true;
        }
    }

    /**
     * isCancelled reports true once the view is cleared, its host activity is gone or finishing,
     * or the fragment is detached.
     */
    TaskRequestListener requestListener = new TaskRequestListener() {
        @Override
        public boolean isCancelled() {
            return view == null || view.getHostActivity() == null || view.getHostActivity().isFinishing() || view.isDetached();
        }

        @Override
        public void onFavorActionSuccess(BaseTaskModel baseTaskModel) {
            view.showApproveResult(baseTaskModel);
        }

        @Override
        public void onError(Exception e) {
            view.showApproveError(e);
        }
    };

}
