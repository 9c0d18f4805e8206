package com.melverel.cloudoffice.UI.user2.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.activeandroid.util.Log;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.event.AccountSwitchEvent;
import com.melverel.cloudoffice.UI.Me.contract.DissolutionContract;
import com.melverel.cloudoffice.UI.Me.contract.DissolveContract;
import com.melverel.cloudoffice.UI.Me.api.remote.RemoteTransferApi;
import com.melverel.cloudoffice.UI.Me.api.traced.TracedTransferApi;
import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;
import com.melverel.cloudoffice.UI.Me.presenter.impl.IdCardSubmitPresenter;
import com.melverel.cloudoffice.UI.user2.base.BaseDisposeValidateCodeFragment;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Verification step for dissolving a company. The entered code is sent through
 * IdCardSubmitPresenter together with gid, transferDays and receiveGid from the base class.
 */
public class DissolutionCompanyUnbindMobileFragment extends BaseDisposeValidateCodeFragment {

    private IdCardSubmitPresenter presenter;

    // Never registered anywhere; all callbacks are no-ops
    private DissolutionContract.Listener emptyCallback = new DissolutionContract.Listener() {
        @Override
        public void onDissolutionStart() {

        }

        @Override
        public void onDissolutionError(int result, String message) {

        }

        @Override
        public void onDissolutionResult(AccountStatusModel accountExistModel) {

        }
    };

    /**
     * Receives the submit result. Only a successful result with dismiss == 1 counts as done and
     * closes the screen.
     */
    private DissolveContract.IdCardSubmitView callback = new DissolveContract.DissolveCallback() {

        @Override
        public void onStart() {
            MethodBeat.i(41831);

            showProgressLoading();

            MethodBeat.o(41831);
        }

        @Override
        public void onSuccess(AccountStatusModel accountExistModel) {
            MethodBeat.i(41832);

            hideProgressLoading();

            if (accountExistModel != null
                    && accountExistModel.isSuccess()
                    && accountExistModel.getDismiss() == 1) {
                ToastUtils.showWithType(getActivity(), getString(R.string.axr), 1);
                Log.e("gid??", gid + "---" + AccountUtil.getSessionUid());
                // Switches to the group found by gid. When gid is empty, the session uid is used
                // as the group id.
                AccountSwitchEvent.post(true,
                        YYWCloudOfficeApplication.getInstance().getCurrentUser()
                                .findGroup(TextUtils.isEmpty(gid) ? AccountUtil.getSessionUid() : gid));
                finishActivity();
            } else {
                // A null model shows an empty message rather than throwing.
                ToastUtils.showWithType(getActivity(), accountExistModel != null ? accountExistModel.getMessage() : "", 3);
            }

            MethodBeat.o(41832);
        }

        @Override
        public void onFail(int result, String message) {
            MethodBeat.i(41833);

            // Qualified with the outer class because this code sits inside an anonymous listener.
            DissolutionCompanyUnbindMobileFragment.this.hideProgressLoading();
            ToastUtils.showWithType(getActivity(), message, 3);

            MethodBeat.o(41833);
        }
    };

    public DissolutionCompanyUnbindMobileFragment() {
        MethodBeat.i(41806);
        MethodBeat.o(41806);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        MethodBeat.i(41807);
        super.initData(savedInstanceState);
        TracedTransferApi transferApi = new TracedTransferApi(new RemoteTransferApi(getActivity()));
        // Presenter is created in initData, so the null checks below cover calls that come before
        // it or after a failure there.
        presenter = new IdCardSubmitPresenter(callback, transferApi);
        MethodBeat.o(41807);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(41808);
        super.onDestroy();
        if (presenter != null) {
            // Releases the presenter when the fragment is destroyed.
            presenter.destroy();
        }
        MethodBeat.o(41808);
    }

    @Override
    public void setValidateMobile(String mobile) {
        MethodBeat.i(41809);
        if (presenter != null) {
            // The second argument is always an empty string here.
            presenter.submit(mobile, "", gid, transferDays, receiveGid);
        }
        MethodBeat.o(41809);
    }

    @Override
    public String getValidateMobile() {
        return "dissolution_company";
    }
}
