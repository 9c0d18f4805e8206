package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Activity.JoinGroupActivity;
import com.melverel.cloudoffice.UI.Me.Fragment.QuitOrganizationDialog;
import com.melverel.cloudoffice.UI.Me.event.AccountSwitchEvent;
import com.melverel.cloudoffice.UI.Me.entity.CheckableFileInfo;
import com.melverel.cloudoffice.UI.Me.entity.FileInfo;
import com.melverel.cloudoffice.UI.Me.request3.AccountApi;
import com.melverel.cloudoffice.UI.Me.request3.AccountListener;
import com.melverel.cloudoffice.UI.Message.activity.RenewalGroupActivityV2;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Shown when the user has no authority in group contactGid. It offers renewal and contacting the
 * owner, and it handles leaving the organization through the action_renewal menu item.
 */
public class GroupNoAuthorityNormalFragment extends GroupNoAuthorityBaseFragment implements QuitOrganizationDialog.QuitListener {
    @BindView(R.id.group_no_authority_info)
    TextView mNoAuthorityInfoTv;
    @BindView(R.id.group_no_authority_opt)
    TextView groupNoAuthorityOpt;
    /**
     * Set when the user asked for the owner before the owner data was ready. The next successful
     * owner load clears it and acts on it.
     */
    private boolean pendingOwnerAction;
    private String ownerAccount;

    /**
     * True from requestOwnerInfo until onInfoLoaded handles the response. Only onInfoLoaded clears
     * it, and onContractOwnerClick uses it to avoid starting a second load.
     */
    private boolean requestInFlight;
    private String ownerName;
    private AccountApi presenter28;
    private AccountListener callback = new AccountListener() {
        @Override
        public boolean shouldRetry() {
            MethodBeat.i(65312);
            boolean z = getActivity() == null || getActivity().isFinishing();
            MethodBeat.o(65312);
            return z;
        }

        @Override
        public void onInfoLoaded(FileInfo fileInfo) {
            MethodBeat.i(65313);
            if (shouldRetry()) {
                MethodBeat.o(65313);
                return;
            }
            hideLoadingDialog();
            // Cleared for both successful and failed responses.
            requestInFlight = false;
            if (fileInfo.isState()) {
                ownerName = fileInfo.getAuthor();
                ownerAccount = fileInfo.getOwner();
                if (pendingOwnerAction) {
                    pendingOwnerAction = false;
                    // An owner without an account gets a toast instead of the dialog, because the
                    // dialog text and the copy action both use the account.
                    if (!TextUtils.isEmpty(ownerAccount)) {
                        showOwnerDialog();
                    } else {
                        ToastUtils.showWithType(getContext(), getString(R.string.c09), 3);
                    }
                }
            } else {
                ToastUtils.show(getActivity(), fileInfo.getMessage());
            }
            MethodBeat.o(65313);
        }

        @Override
        public void onSettingsLoaded(CheckableFileInfo fileInfo) {
            MethodBeat.i(65314);
            if (shouldRetry()) {
                MethodBeat.o(65314);
                return;
            }
            hideLoadingDialog();
            if (fileInfo.isState()) {
                ToastUtils.showWithType(getActivity(), getString(R.string.c8v), 1);
                AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(contactGid);
                // The group is looked up before the leave is handled. handleGroupLeave runs and
                // the activity finishes only if at least one pinned group remains; otherwise
                // JoinGroupActivity opens.
                AccountSwitchEvent.post(true, group);
                if (YYWCloudOfficeApplication.getInstance().getCurrentUser().countPinnedGroups() > 0) {
                    AccountUtil.handleGroupLeave(getActivity(), contactGid);
                    getActivity().finish();
                } else {
                    JoinGroupActivity.start(getActivity());
                }
            } else {
                int errCode = fileInfo.getErrorCode();
                // Error 80004 opens the password dialog, and onPasswordConfirmed then submits
                // again with the password.
                if (80004 == errCode) {
                    showQuitOrganizationDialog();
                } else {
                    ToastUtils.showError(getActivity(), errCode, fileInfo.getMessage());
                }
            }
            MethodBeat.o(65314);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.a5s;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(65755);
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is not invoked.
        setHasOptionsMenu(true);
        // Created in onCreate so it exists before onActivityCreated requests owner info.
        presenter28 = new AccountApi(getActivity(), callback);
        MethodBeat.o(65755);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(65756);
        super.onActivityCreated(savedInstanceState);
        // Preloads the owner info with no loading dialog and without setting pendingOwnerAction,
        // so the result only fills in the owner fields.
        requestOwnerInfo();
        updateNoAuthorityInfo();
        MethodBeat.o(65756);
    }

    @OnClick(R.id.group_no_authority_opt)
    public void buyGroupTime() {
        MethodBeat.i(65757);
        RenewalGroupActivityV2.start(getContext(), contactGid);
        MethodBeat.o(65757);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MethodBeat.i(65758);
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.ay, menu);
        MethodBeat.o(65758);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MethodBeat.i(65759);
        // The action_renewal item starts leaving the organization. The item is still passed to
        // super afterwards.
        if (item.getItemId() == R.id.action_renewal) {
            startQuitOrganization();
        }
        boolean selected = super.onOptionsItemSelected(item);
        MethodBeat.o(65759);
        return selected;
    }

    @OnClick(R.id.contract_owner)
    void onContractOwnerClick() {
        MethodBeat.i(65760);
        // When checkOwnerInfo could not act, a load starts unless one is already running.
        // pendingOwnerAction makes that load's result open the dialog.
        if (!checkOwnerInfo()) {
            pendingOwnerAction = true;
            if (!requestInFlight) {
                requestOwnerInfo();
                showLoadingDialog(null, true, false);
            }
        }
        MethodBeat.o(65760);
    }

    /**
     * Returns true when it handled the tap. A name without an account triggers a reload, and a
     * name with an account shows the dialog. Returns false when the name is missing.
     */
    private boolean checkOwnerInfo() {
        MethodBeat.i(65761);
        if (!TextUtils.isEmpty(ownerName) && TextUtils.isEmpty(ownerAccount)) {
            pendingOwnerAction = true;
            requestOwnerInfo();
            showLoadingDialog(null, true, false);
            MethodBeat.o(65761);
            return true;
        }
        if (TextUtils.isEmpty(ownerName)) {
            MethodBeat.o(65761);
            return false;
        }
        showOwnerDialog();
        MethodBeat.o(65761);
        return true;
    }

    private void showOwnerDialog() {
        MethodBeat.i(65762);
        // For name A and account b1 the message reads A(b1).
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setMessage(ownerName + "(" + ownerAccount + ")")
                .setNegativeButton(R.string.a6l, null)
                .setPositiveButton(R.string.a6f, (DialogInterface dialog1, int which) -> {
                    copyOwnerAccount(dialog1, which);
                })
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(65762);
    }

    private void copyOwnerAccount(DialogInterface dialog, int which) {
        MethodBeat.i(65770);
        // Copies only the account, not the name.
        DisplayUtil.copyText(getActivity(), ownerAccount);
        MethodBeat.o(65770);
    }

    private void requestOwnerInfo() {
        MethodBeat.i(65763);
        requestInFlight = true;
        presenter28.loadAccount(contactGid, false);
        MethodBeat.o(65763);
    }

    private void updateNoAuthorityInfo() {
        MethodBeat.i(65764);
        AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (null != accountManager) {
            AccountManager2.AccountGroup group = accountManager.findGroup(contactGid);
            if (group != null) {
                // The unpinned check wins over the archived check. A pinned group that is not
                // archived keeps the layout's default text.
                if (!group.isPinned()) {
                    mNoAuthorityInfoTv.setText(getActivity().getString(R.string.baz));
                } else if (group.isArchived()) {
                    mNoAuthorityInfoTv.setText(getActivity().getString(R.string.bam));
                }
            }
        }
        MethodBeat.o(65764);
    }

    /**
     * 处理退出组织操作
     */
    private void startQuitOrganization() {
        MethodBeat.i(65765);
        // The network is checked first, then the activity state. If the account has no mobile
        // number a confirmation comes first; otherwise the password dialog opens directly.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(65765);
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(65765);
            return;
        }
        AccountManager2 currentUser = ((YYWCloudOfficeApplication) getActivity().getApplication()).getCurrentUser();
        String mobile = currentUser.getSettings().getMobile();
        if (TextUtils.isEmpty(mobile)) {
            new AlertDialog.Builder(getActivity()).setMessage(R.string.avb)
                    .setPositiveButton(R.string.c0_, (dialog, which) -> {
                        onQuitConfirmed(dialog, which);
                    })
                    .setNegativeButton(R.string.a6l, null)
                    .create().show();
        } else {
            showQuitOrganizationDialog();
        }
        MethodBeat.o(65765);
    }

    private void onQuitConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(65769);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // Submits with a null password. A response with code 80004 then brings up the password
            // dialog.
            presenter28.submitMobile(contactGid, null);
        } else {
            ToastUtils.showNoNetwork(getActivity());
        }
        MethodBeat.o(65769);
    }

    private void showQuitOrganizationDialog() {
        MethodBeat.i(65766);
        QuitOrganizationDialog dialog = QuitOrganizationDialog.newInstance();
        dialog.setListener(this);
        dialog.show(getFragmentManager(), "QuitOrganizationDialog");
        MethodBeat.o(65766);
    }

    @Override
    public void onPasswordConfirmed(String password) {
        MethodBeat.i(65767);
        // This is the second submission, now carrying the password. Its outcome also arrives in
        // onSettingsLoaded.
        presenter28.submitMobile(contactGid, password);
        MethodBeat.o(65767);
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        MethodBeat.i(65768);
        ToastUtils.show(getActivity(), errorMessage);
        MethodBeat.o(65768);
    }
}
