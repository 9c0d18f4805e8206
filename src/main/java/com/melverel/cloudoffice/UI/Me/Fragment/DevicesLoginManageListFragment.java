package com.melverel.cloudoffice.UI.Me.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.SimpleResponse;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.utils.AccountBindManager;
import com.melverel.cloudoffice.UI.Me.Adapter.LoginDeviceAdapter;
import com.melverel.cloudoffice.UI.Me.entity.LoginDevice;
import com.melverel.cloudoffice.UI.Me.entity.LoginDeviceList;
import com.melverel.cloudoffice.UI.Me.entity.LoginDevice2;
import com.melverel.cloudoffice.UI.Me.entity.TitledItem;
import com.melverel.cloudoffice.UI.user.account.contract.AccountAuthPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.SecurityContract;
import com.melverel.cloudoffice.UI.user.account.fragment.AccountBaseFragment;
import com.melverel.cloudoffice.UI.user.account.repository.DefaultAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.DelegatingAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.StubAccountRepository;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Lists the devices logged in to this account and lets the user sign out any device other than the
 * current one. If the host activity implements OnLoginDeviceListChangedListener, it is told about
 * the last login device.
 */
public class DevicesLoginManageListFragment extends AccountBaseFragment {

    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.tv_login_manage_number)
    TextView mLoginNumber;

    AccountAuthPresenter presenter;
    OnLoginDeviceListChangedListener listener;

    private LoginDeviceAdapter adapter;
    private ProgressDialog progressDialog;
    /** ssoEnt of the device whose logout was last sent; the reply does not carry it. */
    private String pendingSsoEnt;

    public DevicesLoginManageListFragment() {
        MethodBeat.i(77627);
        MethodBeat.o(77627);
    }

    @Override
    public void onAttach(Context context) {
        MethodBeat.i(77628);
        super.onAttach(context);
        // The listener is optional. It is set only when the host implements the interface, and
        // every use checks it for null.
        if (context instanceof OnLoginDeviceListChangedListener) {
            listener = (OnLoginDeviceListChangedListener) context;
        }
        MethodBeat.o(77628);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(77629);
        super.onActivityCreated(savedInstanceState);

        // The presenter and adapter must exist before loadMeInfo, because its results arrive in
        // the callback, which writes to the adapter and list.
        initPresenter();
        adapter = new LoginDeviceAdapter(getActivity());
        listView.setAdapter(adapter);
        adapter.setExitListener(this::showLogoutConfirm);
        presenter.loadMeInfo();
        MethodBeat.o(77629);
    }

    private void showLogoutConfirm(LoginDevice device) {
        MethodBeat.i(77634);
        // Tapping exit on the current device shows no dialog; it reloads user info through
        // AccountBindManager instead.
        if (device.isCurrent()) {
            AccountBindManager.getInstance(getActivity()).loadUserInfo();
        } else {
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setMessage(device.isCurrent() ? getString(R.string.axa) : getString(R.string.avr, device.getName()))
                    .setPositiveButton(R.string.c0_, (d, w) -> onLogoutConfirmed(device, d, w))
                    .setNegativeButton(R.string.a6l, null).show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
        MethodBeat.o(77634);
    }

    /**
     * The network check comes first, so with no connection no progress dialog is opened and left
     * waiting for a callback.
     */
    private void onLogoutConfirmed(LoginDevice device, DialogInterface dialog, int which) {
        MethodBeat.i(77635);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(77635);
            return;
        }
        // This non-cancelable dialog is closed only by onLoginDeviceExit or onError.
        showProgressDialog(getString(R.string.c7q));
        pendingSsoEnt = device.getSsoEnt();
        presenter.loadAccountByName(device.getSsoEnt());
        MethodBeat.o(77635);
    }

    /**
     * The callback field is assigned at construction, so it is already non-null when passed here.
     */
    void initPresenter() {
        MethodBeat.i(77630);
        FallbackCloudService cloudServiceFactory = new FallbackCloudService(new DataRepository(getActivity()),
                new StubDataApi(getActivity()));
        DelegatingAccountRepository accountRepository = new DelegatingAccountRepository(new StubAccountRepository(getActivity()),
                new DefaultAccountRepository(getActivity()));
        presenter = new AccountAuthPresenter(callback, cloudServiceFactory, accountRepository);
        MethodBeat.o(77630);
    }

    /**
     * Created once and reused. It cannot be cancelled, so the user waits for the request. If it is
     * already showing, the new message is not applied.
     */
    private void showProgressDialog(String message) {
        MethodBeat.i(77631);
        if (null == progressDialog) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage(message);
            progressDialog.show();
        }
        MethodBeat.o(77631);
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    private void dismissProgressDialog() {
        MethodBeat.i(77632);
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        MethodBeat.o(77632);
    }

    SecurityContract.SecurityViewDelegate callback = new SecurityContract.SecurityViewDelegate() {
        @Override
        public void showDeviceList(LoginDeviceList loginDeviceList) {
            MethodBeat.i(77948);
            // On success the list is replaced and scrolled to the top, and the label shows the
            // device count. For example, 3 devices formats R.string.bl2 with 3.
            if (loginDeviceList.isSuccess()) {
                adapter.setItems(loginDeviceList.getDevices());
                ListScrollHelper.scrollListToTop(listView);
                if (null != listener) {
                    listener.onLastLoginDeviceChanged(loginDeviceList.getLast());
                }
                mLoginNumber.setVisibility(View.VISIBLE);
                mLoginNumber.setText(getString(R.string.bl2, loginDeviceList.getDevices().size()));
            } else {
                ToastUtils.showError(getActivity(), loginDeviceList.getErrorCode(), loginDeviceList.getMessage());
            }
            MethodBeat.o(77948);
        }

        @Override
        public void showNamedAccount(TitledItem loginDeviceExit) {
            MethodBeat.i(77949);
            // Dismissed before the success check, so the dialog closes on failure too. The server
            // message is shown either way.
            dismissProgressDialog();
            if (loginDeviceExit.isSuccess()) {
                // Drop the logged-out device from the list
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (adapter.getItems().get(i).getSsoEnt().equals(pendingSsoEnt)) {
                        adapter.getItems().remove(i);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                mLoginNumber.setVisibility(View.VISIBLE);
                // The count is recomputed from the remaining items, for example 4 devices become
                // 3.
                mLoginNumber.setText(getString(R.string.bl2, adapter.getItems().size()));
            }
            ToastUtils.show(getActivity(), loginDeviceExit.getMessage());
            MethodBeat.o(77949);
        }

        @Override
        public void showAccountList(SimpleResponse simpleResponse) {
            MethodBeat.i(77947);
            AccountUtil.getInstance().logout(getActivity());
            MethodBeat.o(77947);
        }

        @Override
        public void showError(int i, String s, SimpleResponse simpleResponse) {
            MethodBeat.i(77950);
            dismissProgressDialog();
            ToastUtils.showError(getActivity(), i, s);
            MethodBeat.o(77950);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.q3;
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(77633);
        super.onDestroyView();
        // Releases the AccountBindManager instance for this activity when the view goes away.
        AccountBindManager.getInstance(getActivity()).release();
        MethodBeat.o(77633);
    }

    /**
     * Implemented by the host activity to receive the last login device after each successful list
     * load.
     */
    public interface OnLoginDeviceListChangedListener {
        void onLastLoginDeviceChanged(LoginDevice2 lastLoginDevice);
    }
}
