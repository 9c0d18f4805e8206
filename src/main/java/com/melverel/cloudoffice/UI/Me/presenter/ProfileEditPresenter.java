package com.melverel.cloudoffice.UI.Me.presenter;

import android.content.DialogInterface;
import android.text.InputType;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.presenter.BasePresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.view2.SettingsView;
import com.melverel.cloudoffice.UI.Me.entity.EmptyResponse;
import com.melverel.cloudoffice.UI.Me.entity.QuestionListModel;
import com.melverel.cloudoffice.UI.Me.event.ClearEvent;
import com.melverel.cloudoffice.UI.Me.request3.AccountApi;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.InputDialog;

public class ProfileEditPresenter extends BasePresenter<SettingsView> {

    private AccountApi accountApi;

    public ProfileEditPresenter(SettingsView settingsView) {
        MethodBeat.i(74793);
        setView(settingsView);
        accountApi = new AccountApi(settingsView.getActivityContext());
        MethodBeat.o(74793);
    }

    public void loadProfile() {
        MethodBeat.i(74794);
        // The subscription is stored in subscriptions2 so it can be cancelled with the presenter.
        subscriptions2.add(accountApi.fetchAccountInfo().subscribe(questionListModel -> ProfileEditPresenter.this.onProfileResult(questionListModel)));

        MethodBeat.o(74794);
    }

    private void onProfileResult(QuestionListModel questionListModel) {
        MethodBeat.i(74799);
        // Progress is hidden before the attach check, so this call needs the view to be present.
        getView().hideLoading();

        checkViewAttached();
        if (questionListModel.isSuccess()) {
            getView().showQuestions(questionListModel, questionListModel.type);

        } else {
            ToastUtils.showError(getView().getActivityContext(), questionListModel.getErrorCode(), questionListModel.getMessage());
        }
        MethodBeat.o(74799);
    }

    public void requestUpdateBinding(int i, int j) {
        MethodBeat.i(74796);
        // Without a network nothing is sent and no progress is shown.
        if (!NetworkUtil.isNetworkAvailable(getView().getActivityContext())) {
            ToastUtils.showNoNetwork(getView().getActivityContext());
            MethodBeat.o(74796);
            return;
        }
        // Only type 1 asks the user for numeric input first; other types send an empty string at
        // once.
        if (i == 1) {
            new InputDialog.Builder(getView().getActivityContext())
                    .setInputType(InputType.TYPE_CLASS_NUMBER)
                    .setMessage(R.string.awb)
                    .setNegativeButton(R.string.a6l, null)
                    .setPositiveButton(R.string.c0_, (dialogInterface, str) -> onInputConfirmed(i, j, dialogInterface, str))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .create()
                    .show();
        } else {
            updateBinding(i, j, "");
        }
        MethodBeat.o(74796);
    }

    public void updateBinding(int i, int j, String s) {
        MethodBeat.i(74795);
        getView().showLoading();

        subscriptions2.add(accountApi.updateBinding(i, j, s).subscribe(emptyResponse -> onUpdateBindingResult(j, emptyResponse)));

        MethodBeat.o(74795);
    }

    private void onUpdateBindingResult(int j, EmptyResponse emptyResponse) {
        MethodBeat.i(74798);
        getView().hideLoading();

        checkViewAttached();
        // On success a ClearEvent is posted before the view is told which binding changed.
        if (emptyResponse.isSuccess()) {
            ToastUtils.show(getView().getActivityContext(), emptyResponse.getMessage());
            ClearEvent.post();
            getView().onCircleCreated(j);

        } else {
            // 错误码 93007 不弹出提示
            if (emptyResponse.getErrorCode() != 93007) {
                ToastUtils.showError(getView().getActivityContext(), emptyResponse.getErrorCode(), emptyResponse.getMessage());
            }
        }
        MethodBeat.o(74798);
    }

    private void onInputConfirmed(int i, int j, DialogInterface dialogInterface, String s) {
        MethodBeat.i(74797);
        updateBinding(i, j, s);
        MethodBeat.o(74797);
    }

}
