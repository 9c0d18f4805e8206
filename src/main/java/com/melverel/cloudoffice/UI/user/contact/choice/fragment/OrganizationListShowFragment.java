package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.adapter.ContactSelectAdapter;
import com.melverel.cloudoffice.UI.user.contact.choice.adapter.ContactCallAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.Department;
import com.melverel.cloudoffice.UI.user.contact.entity.SimpleResponse;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.fragment.AbsContactListFragment;
import com.melverel.cloudoffice.UI.user.contact.view.ContactMoveOutDialog;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * Contacts of one category. A tap opens the detail, a long press opens a menu.
 */
public class OrganizationListShowFragment extends AbsContactListFragment {

    @Override
    public int getLayoutResId() {
        MethodBeat.i(64394);
        // The mode is checked when the layout is requested, so a wrong mode throws before any view
        // is built.
        checkChoiceMode();
        MethodBeat.o(64394);
        return R.layout.aei;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(64395);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so AccountEvent reaches only a created
        // fragment.
        EventBus.getDefault().register(this);
        MethodBeat.o(64395);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(64396);
        super.onViewCreated(view, savedInstanceState);
        MethodBeat.o(64396);
    }

    @Override
    protected void checkChoiceMode() {
        MethodBeat.i(64397);
        // Accepts only modes 0 and 3, the same as the group list. Any other mode throws.
        switch (choiceMode) {
            case 0:
            case 3:
                break;
            default:
                IllegalArgumentException e = new IllegalArgumentException("联系人页面的选择模式参数 mChoiceMode=" + choiceMode + " 传错了！");
                MethodBeat.o(64397);
                throw e;
        }
        MethodBeat.o(64397);
    }

    @Override
    protected void bindListView(ListView listView) {
    }

    @Override
    protected ContactSelectAdapter createAdapter() {
        MethodBeat.i(64398);
        ContactCallAdapter adapter = new ContactCallAdapter(getActivity());
        MethodBeat.o(64398);
        return adapter;
    }

    @Override
    public void onMessage(int method, String errMsg) {
        MethodBeat.i(64399);
        super.onMessage(method, errMsg);
        MethodBeat.o(64399);
    }

    @Override
    public void finishLoading(int state) {
        MethodBeat.i(64400);
        super.finishLoading(state);
        MethodBeat.o(64400);
    }

    @Override
    public void onSuccess(int method, Object result) {
        MethodBeat.i(64401);
        super.onSuccess(method, result);
        switch (method) {
            case 986:
                SimpleResponse response = (SimpleResponse) result;
                // Results without this fragment's signature came from another requester and are
                // ignored.
                if (!IdentityUtils.matchesSignature(this, response)) {
                    break;
                }
                ToastUtils.showResString(getActivity(), R.string.anb);
                // After a matching 986 success the contacts are reloaded so the list shows the
                // change.
                loadContacts();
                break;
            case 987:
                Department department = (Department) result;
                if (!IdentityUtils.matchesSignature(this, department)) {
                    break;
                }
                ToastUtils.show(getActivity(), getResources().getString(R.string.anl));
                break;
        }
        MethodBeat.o(64401);
    }

    @Override
    public void onFailure(int method, Object result) {
        MethodBeat.i(64402);
        super.onFailure(method, result);
        switch (method) {
            case 986:
                SimpleResponse response = (SimpleResponse) result;
                if (!IdentityUtils.matchesSignature(this, response)) {
                    break;
                }
                ToastUtils.show(getActivity(), response.getErrorMessageOr(getResources().getString(R.string.ana)));
                break;
            case 987:
                Department department = (Department) result;
                if (!IdentityUtils.matchesSignature(this, department)) {
                    break;
                }
                ToastUtils.show(getActivity(), department.getErrorMessageOr(getResources().getString(R.string.anj)));
                break;
        }
        MethodBeat.o(64402);
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int groupPosition, int childPosition, CloudContact contact, int choiceMode) {
        MethodBeat.i(64403);
        switch (choiceMode) {
            case 0:
            case 3:
                // The contact must not be null here.
                CloudContactHelper.openContactDetailDefault(getActivity(), contact.getGid(), contact.getUserId());
                break;
        }
        MethodBeat.o(64403);
    }

    @Override
    protected boolean onItemLongClick(AdapterView<?> parent, View view, int groupPosition, int childPosition, CloudContact contact, int choiceMode) {
        MethodBeat.i(64404);
        switch (choiceMode) {
            case 0:
            case 3:
                onChatClicked(contact);
                break;
        }
        MethodBeat.o(64404);
        // Always returns true, consuming the long press even in modes that do nothing.
        return true;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(64405);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(64405);
    }

    private void onChatClicked(final CloudContact contact) {
        MethodBeat.i(64406);
        if (contact == null) {
            MethodBeat.o(64406);
            return;
        }
        final String[] items;
        // The order of these items must match the indexes 0, 1 and 2 handled in
        // onMenuItemSelected.
        items = new String[]{getResources().getString(R.string.ank), getResources().getString(R.string.an8),
                getResources().getString(R.string.an_)};

        AlertDialog dialog = new MessageDialogs.ListDialogBuilder(getActivity())
                .setItems(items, (dialogInterface, i) -> onMenuItemSelected(contact, dialogInterface, i)).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(64406);
    }

    private void isContactIncomplete(CloudContact mContact) {
        MethodBeat.i(64407);
        // No dialog opens for a null contact or an empty user id. The network is checked here and
        // again before the remove request.
        if (null == mContact || TextUtils.isEmpty(mContact.getUserId())) {
            MethodBeat.o(64407);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(64407);
            return;
        }
        // The dialog shows the remark name when one is set, otherwise the user name.
        ContactMoveOutDialog dialog = ContactMoveOutDialog.newInstance(mContact.getUserId(), TextUtils.isEmpty(mContact.getRemarkName()) ? mContact.getUserName() : mContact.getRemarkName());
        dialog.setConfirmListener(deleteDialog -> moveOutContact(mContact, deleteDialog));
        dialog.show(getChildFragmentManager(), "");
        MethodBeat.o(64407);
    }

    private void onMenuItemSelected(CloudContact contact, DialogInterface dialogInterface, int i) {
        MethodBeat.i(64410);
        switch (i) {
            case 0:
                // Item 0 passes true and item 1 passes false for the same member.
                presenter.moveUser(contact.getGid(), contact.getUserId(), true);
                break;
            case 1:
                presenter.moveUser(contact.getGid(), contact.getUserId(), false);
                break;
            case 2:
                isContactIncomplete(contact);
                break;
        }
        MethodBeat.o(64410);
    }

    private void moveOutContact(CloudContact contact, ContactMoveOutDialog dialog) {
        MethodBeat.i(64409);
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            // When offline the dialog stays open so the user can retry.
            ToastUtils.showNoNetwork(getContext());
            MethodBeat.o(64409);
            return;
        }
        presenter.selectUsers(contact.getGid(), new String[]{contact.getUserId()});
        // Dismissed only after the remove request has been sent.
        dialog.dismiss();
        MethodBeat.o(64409);
    }

    public void onEventMainThread(AccountEvent event) {
        MethodBeat.i(64408);
        // Events without an account are ignored.
        if (event == null || event.getAccount() == null) {
            MethodBeat.o(64408);
            return;
        }
        loadContacts();
        MethodBeat.o(64408);
    }
}
