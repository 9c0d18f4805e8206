package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.user.contact.activity.AbsGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.GroupChoiceForInviteActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.Contact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup3;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupIndex;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactList2;
import com.melverel.cloudoffice.UI.user.contact.entity.MobileLookupResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.entity.InvitableContact;
import com.melverel.cloudoffice.UI.user.contact.event.ContactInfoEvent;
import com.melverel.cloudoffice.UI.user.contact.fragment.LocalContactChoiceFragment;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.List;

/**
 * 从通讯录中选择可以邀请加入群组的联系人
 */
public class LocalContactSearchFragment extends InviteLocalContactFragment {

    /**
     * groupId is never assigned in this class, so startInviteChoice passes whatever value is in
     * the field as the target gid.
     */
    String groupId;

    ContactList2 inviteWrapper2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(64370);
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        MethodBeat.o(64370);
    }

    /**
     * Reads the wrapper that SearchArgsBuilder put in the arguments under the same key.
     */
    @Override
    protected void readArguments(Bundle savedInstanceState) {
        MethodBeat.i(64371);
        super.readArguments(savedInstanceState);
        if (savedInstanceState != null) {
            inviteWrapper2 = savedInstanceState.getParcelable("contact_invite_mobile_wrapper");
        }
        MethodBeat.o(64371);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(64372);
        super.onViewCreated(view, savedInstanceState);
        MethodBeat.o(64372);
    }

    /**
     * These overrides are empty so this fragment ignores the parent's local-contact loading and
     * shows only search results.
     */
    @Override
    public void onLoadStart() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onContactsLoaded(MobileLookupResult result) {
    }

    @Override
    public void onContactIndexLoaded(ContactGroupIndex groupIndex) {
    }

    @Override
    public void onContactsError(MobileLookupResult result) {
    }

    @Override
    public void onContactIndexFailed(ContactGroupIndex groupIndex) {
    }

    @Override
    public void reloadIfEmpty() {
    }

    /**
     * A null result leaves the current list as it is. An empty result shows the no-match text with
     * the keyword.
     */
    public void showSearchResult(List<InvitableContact> result, String keyword) {
        MethodBeat.i(64373);
        if (result == null) {
            MethodBeat.o(64373);
            return;
        }

        inviteWrapper = new ContactList2();
        inviteWrapper.setList(result);
        adapter.setKeyword(keyword);
        //刷新列表
        adapter.setContacts(result);
        updateCharacterList();

        mSearchTv.setText(getString(R.string.byc, keyword));
        mSearchTv.setVisibility(result.size() > 0 ? View.GONE : View.VISIBLE);
        MethodBeat.o(64373);
    }

    public void clearSearchResult() {
        MethodBeat.i(64374);
        mSearchTv.setVisibility(View.GONE);
        adapter.clearAll();
        updateCharacterList();
        MethodBeat.o(64374);
    }

    @Override
    public void onClearSearch() {
    }

    /**
     * The letter index is always hidden while showing search results.
     */
    @Override
    protected void updateCharacterList() {
        MethodBeat.i(64375);
        mCharacterListView.setVisibility(View.GONE);
        MethodBeat.o(64375);
    }

    @Override
    public void onSearchResult(ContactGroup3 data) {
        MethodBeat.i(64376);
        showSearchDialog(data);
        MethodBeat.o(64376);
    }

    private void showSearchDialog(ContactGroup3 data) {
        MethodBeat.i(64377);

        if (data == null) {
            MethodBeat.o(64377);
            return;
        }

        int contactCount = data.getContactCount();
        // No matches does nothing. One match opens the invite screen directly. Several matches ask
        // the user to choose by mobile.
        if (contactCount <= 0) {
            MethodBeat.o(64377);
            return;
        }

        if (contactCount == 1) {
            startInviteChoice(data.getContacts().get(0));
            MethodBeat.o(64377);
            return;
        }

        LocalContactSearchFragment fragment = this;

        AlertDialog dialog = new MessageDialogs.ListDialogBuilder(getActivity())
                .setTitleRes(R.string.bju)
                .setItems(data.getMobiles(), ((dialog1, which) -> fragment.onSearchItemSelected(data, dialog1, which))
                ).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        MethodBeat.o(64377);
    }

    /**
     * which indexes getContacts, so it assumes getMobiles lists the same contacts in the same
     * order.
     */
    private void onSearchItemSelected(ContactGroup3 group, DialogInterface dialog, int which) {
        MethodBeat.i(64381);
        List<Contact> contacts = group.getContacts();
        Contact contact = contacts.get(which);
        startInviteChoice(contact);
        MethodBeat.o(64381);
    }

    private void startInviteChoice(Contact contact) {
        MethodBeat.i(64378);
        // 启动选择界面
        ContactSelection data = new ContactSelection();
        data.select(contact);

        AbsGroupChoiceActivity.GroupChoiceBuilder builder = new AbsGroupChoiceActivity.GroupChoiceBuilder(getActivity());

        builder.setGid(groupId);
        builder.setChoiceData(data);
        builder.setChoiceMode(16);
        builder.setChoiceSign(null);
        builder.setFilterNotGroup(false);
        builder.setTargetClass(GroupChoiceForInviteActivity.class);
        builder.start();

        MethodBeat.o(64378);
    }

    @Override
    public void onEventMainThread(ContactInfoEvent infoEvent) {
        MethodBeat.i(64379);
        if (infoEvent != null && infoEvent.getAlias().equalsIgnoreCase(getClass().getSimpleName())) {
            ToastUtils.showUserInfo(getActivity(), infoEvent.getUserName(), infoEvent.getGender(), infoEvent.getAvatarUrl());
        }
        MethodBeat.o(64379);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(64380);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(64380);
    }

    /**
     * Puts inviteWrapper into the arguments for readArguments to read back as inviteWrapper2.
     */
    public static class SearchArgsBuilder extends LocalContactChoiceFragment.LocalChoiceFragmentBuilder {
        ContactList2 inviteWrapper;

        @Override
        protected Bundle buildArgs() {
            MethodBeat.i(64369);
            Bundle arguments = super.buildArgs();
            arguments.putParcelable("contact_invite_mobile_wrapper", inviteWrapper);
            MethodBeat.o(64369);
            return arguments;
        }
    }
}
