package com.melverel.cloudoffice.UI.Me.MVP.Presenter;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Controller.InfoController;
import com.melverel.cloudoffice.UI.Me.Controller.InfoRequestListener;
import com.melverel.cloudoffice.UI.Me.MVP.View.InfoView;
import com.melverel.cloudoffice.UI.Me.Model.GroupInfoModel;
import com.melverel.cloudoffice.UI.Me.Model.OutGroupModel;

/**
 * Bridges InfoController callbacks to the view; every result is handed straight to the InfoView.
 */
public class InfoPresenterImpl implements InfoPresenter {

    InfoView view;

    private InfoController controller;

    /**
     * isCancelled lets the controller drop results once the activity is gone or finishing, so the
     * view methods are not called on a dead screen.
     */
    InfoRequestListener listener = new InfoRequestListener() {
        @Override
        public boolean isCancelled() {
            return view.getActivity() == null || view.getActivity().isFinishing();
        }

        @Override
        public void onOutGroup(OutGroupModel outGroupModel) {
            view.showOutGroup(outGroupModel);
        }

        @Override
        public void onGroupInfo(GroupInfoModel groupInfoModel) {
            view.showGroupInfo(groupInfoModel);
        }

        @Override
        public void onError(Exception e) {
            view.showError(e);
        }
    };

    public InfoPresenterImpl(InfoView view) {
        this.view = view;
        // The controller gets the activity at construction time, so the view must already return a
        // non-null activity here.
        controller = new InfoController(view.getActivity(), listener);
    }

    @Override
    public void requestInfo() {
        // The message is shown before the request starts, so it is visible while the request runs.
        view.showMessage(view.getActivity().getString(R.string.exittings));
        controller.requestOutGroup();
    }

    @Override
    public void requestInfoById(int gid) {
        view.showMessage(view.getActivity().getString(R.string.nowloading));
        controller.requestGroupInfo(gid);
    }
}
