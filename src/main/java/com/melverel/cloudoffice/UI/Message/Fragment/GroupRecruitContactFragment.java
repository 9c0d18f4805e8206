package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.activity.CommunicateRecruitActivity;
import com.melverel.cloudoffice.UI.Message.activity.GroupRecruitContactActivity;
import com.melverel.cloudoffice.UI.Message.builder.FriendRecentContactBuilder;
import com.melverel.cloudoffice.UI.Message.builder.ImRecentContactBuilder;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MessageEntity;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.event.EnabledEvent;
import com.melverel.cloudoffice.UI.Message.event2.OptionBase;
import com.melverel.cloudoffice.UI.Message.event2.SortableEvent;
import com.melverel.cloudoffice.UI.Message.event2.TextBase;
import com.melverel.cloudoffice.UI.Message.event2.TextCountEvent;
import com.melverel.cloudoffice.UI.Message.event.push.TgroupFixContactEvent;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactListResponse;
import com.melverel.cloudoffice.UI.Message.api.response.UnreadRecentContactListResponse;
import com.melverel.cloudoffice.UI.Message.presenter.RecentContactsPresenter;
import com.melverel.cloudoffice.UI.Message.notify.MessageNotifier;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.recruit.event.ResumeStatusEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.event.MessageEvent;
import com.melverel.cloudoffice.event.MessageListEvent;

import java.util.ArrayList;
import java.util.Iterator;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the recent recruit contacts of one group type, optionally limited to a single group id.
 */
public class GroupRecruitContactFragment extends GroupContactFragment {

    protected int groupType;

    protected String selectedGid;

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        MethodBeat.i(58909);
        super.onActivityCreated(bundle);
        if (bundle == null) {
            this.groupType = getArguments().getInt("group_type");
            this.selectedGid = getArguments().getString("selectgid");
        } else {
            this.groupType = bundle.getInt("group_type");
            // The group id is read from the arguments in both branches, because it is never
            // written to the saved state.
            this.selectedGid = getArguments().getString("selectgid");
        }
        ((RecentContactsPresenter) this.presenter).loadRecruitBrief(this.groupType);
        MethodBeat.o(58909);
    }

    public static GroupRecruitContactFragment newInstance(int groupType, String selectedGid) {
        MethodBeat.i(58910);
        GroupRecruitContactFragment groupRecruitContactFragment = new GroupRecruitContactFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("group_type", groupType);
        bundle.putString("selectgid", selectedGid);
        groupRecruitContactFragment.setArguments(bundle);
        MethodBeat.o(58910);
        return groupRecruitContactFragment;
    }

    @Override
    protected void showContactOptions(RecentContact recentContact) {
        MethodBeat.i(58911);
        ArrayList arrayList = new ArrayList();
        // Which entries appear depends on the contact: mark as read only while there are unread
        // messages, and the pin toggle and delete only while fixContacts is below 2.
        if (recentContact.getUnreadCount() > 0) {
            arrayList.add(getString(R.string.bne));
        }
        if (recentContact.getFixContacts() < 2) {
            // Status 0 and any status below 2 other than 0 get different labels; both labels lead
            // to the same toggle in onContactOptionSelected.
            if (recentContact.getFixContacts() != 0) {
                arrayList.add(getString(R.string.cwx));
            } else {
                arrayList.add(getString(R.string.d5i));
            }
        }
        if (recentContact.getFixContacts() < 2) {
            arrayList.add(getString(R.string.aua));
        }
        String[] strArr = (String[]) arrayList.toArray(new String[arrayList.size()]);
        // The chosen entry is matched by its label text, so strArr is passed along to map the
        // index back to the option.
        AlertDialog show = new AlertDialog.Builder(getActivity())
                .setItems(strArr, (dialogInterface, which) -> onContactOptionSelected(strArr, recentContact, dialogInterface, which)).show();
        show.setCancelable(true);
        show.setCanceledOnTouchOutside(true);
        MethodBeat.o(58911);
    }

    private void onContactOptionSelected(String[] strArr, RecentContact recentContact, DialogInterface dialogInterface, int i) {
        MethodBeat.i(58928);
        // Without a network nothing changes, so local state stays in step with the server.
        if (!NetworkUtil.isNetworkAvailable((Context) getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(58928);
            return;
        }
        String str = strArr[i];
        if (str.equals(getString(R.string.bne))) {
            this.messageManager.markRead(recentContact.getMid(), recentContact.getTid());
            recentContact.setUnreadCount(0);
            this.contactManager.saveContact(recentContact);
            MessageNotifier.getInstance().cancelNotification(recentContact.getTid());
        } else if (str.equals(getString(R.string.cwx)) || str.equals(getString(R.string.d5i))) {
            // fixContacts is flipped between 0 and 1; either way the contact leaves this list,
            // since it no longer matches the shown set.
            if (recentContact.getFixContacts() != 0) {
                recentContact.setFixContacts(0);
                this.settingManager.setContactStatus(recentContact.getTid(), 0, 1);
                this.contacts.remove(recentContact);
            } else {
                recentContact.setFixContacts(1);
                this.settingManager.setContactStatus(recentContact.getTid(), 1, 1);
                this.contacts.remove(recentContact);
            }
        } else if (str.equals(getString(R.string.aua))) {
            this.contacts.remove(recentContact);
            this.contactManager.removeByTopicId(recentContact.getTid());
            MessageNotifier.getInstance().cancelNotification(recentContact.getTid());
        }
        // The title count drops by one for every option chosen, including mark as read, which
        // removes nothing.
        if (getActivity() != null && (getActivity() instanceof GroupRecruitContactActivity)) {
            ((GroupRecruitContactActivity) getActivity()).updateTitle(((GroupRecruitContactActivity) getActivity()).getTotal() - 1);
        }
        updateListView(this.contacts);
        MethodBeat.o(58928);
    }

    @Override
    public void refreshList() {
        MethodBeat.i(58912);
        ((RecentContactsPresenter) this.presenter).loadRecruitBrief(this.groupType);
        MethodBeat.o(58912);
    }

    @Override
    public void handleContactAction(RecentContact recentContact) {
        MethodBeat.i(58913);
        if (recentContact.getType() == 4) {
            CloudContact cloudContact = new CloudContact();
            cloudContact.setGid(recentContact.getGid());
            cloudContact.setUserId(recentContact.getTid());
            cloudContact.setUserName(recentContact.getName());
            cloudContact.setFaceUrl(recentContact.getFace());
            CommunicateRecruitActivity.CommunicateRecruitBuilder builder = new CommunicateRecruitActivity.CommunicateRecruitBuilder(getActivity());
            builder.setContact(cloudContact);
            builder.setChatType(3);
            builder.setResumeId(recentContact.getResumeId());
            builder.setResumeType(recentContact.getResumeType());
            builder.setResumeStatus(recentContact.getResumeStatus());
            builder.start(CommunicateRecruitActivity.class);
        }
        MethodBeat.o(58913);
    }

    @Override
    public void onRecruitContactsLoaded(UnreadRecentContactListResponse unreadRecentContactListResponse) {
        MethodBeat.i(58914);
        this.loading_view.setVisibility(View.GONE);
        // The brief recruit list arrives as an UnreadRecentContactListResponse.
        this.contacts = (ArrayList) unreadRecentContactListResponse.getContactList();
        // Keep only the contacts of the selected group
        if (!TextUtils.isEmpty(this.selectedGid) && this.contacts != null) {
            Iterator<RecentContact> iterator = this.contacts.listIterator();
            while (iterator.hasNext()) {
                // Contacts with a different group id are removed in place; a contact with a null
                // group id fails on equals.
                if (!iterator.next().getGid().equals(this.selectedGid)) {
                    iterator.remove();
                }
            }
        }
        updateListView(this.contacts);
        if (getActivity() != null && (getActivity() instanceof GroupRecruitContactActivity)) {
            ((GroupRecruitContactActivity) getActivity()).updateTitle(this.contacts.size());
        }
        refreshUnread();
        // With no adapter or no items the empty view is refreshed; otherwise it is hidden.
        if (this.adapter == null || this.adapter.getItems().size() <= 0) {
            updateEmptyView();
        } else {
            hideEmptyView();
        }
        MethodBeat.o(58914);
    }

    @Override
    public void onEventMainThread(TgroupFixContactEvent tgroupFixContactEvent) {
        MethodBeat.i(58915);
        if (tgroupFixContactEvent.getCategory() != 1) {
            MethodBeat.o(58915);
            return;
        }
        Iterator<RecentContact> listIterator = this.contacts.listIterator();
        // Only the first contact is compared, because this is an if and not a loop; when it does
        // not match, the whole list is reloaded.
        if (listIterator.hasNext()) {
            RecentContact next = listIterator.next();
            if (next.getTid().equals(tgroupFixContactEvent.getTid())) {
                // Group type -99 removes a contact whose status became 0; every other type removes
                // one whose status became 1.
                if (this.groupType != -99 ? tgroupFixContactEvent.getStatus() == 1 : tgroupFixContactEvent.getStatus() == 0) {
                    next.setFixContacts(tgroupFixContactEvent.getStatus());
                    listIterator.remove();
                }
                updateListView(this.contacts);
                MethodBeat.o(58915);
                return;
            }
        }
        refreshList();
        MethodBeat.o(58915);
    }

    @Override
    protected void loadContacts() {
    }

    public void onEventMainThread(ResumeStatusEvent resumeStatusEvent) {
        MethodBeat.i(58916);
        if (!TextUtils.isEmpty(resumeStatusEvent.getId())) {
            // The reload waits 500 ms after a resume status change; an event with an empty id is
            // ignored.
            new Handler().postDelayed(() -> reloadList(), 500L);
        }
        MethodBeat.o(58916);
    }

    private void reloadList() {
        MethodBeat.i(58927);
        refreshList();
        MethodBeat.o(58927);
    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        MethodBeat.i(58917);
        if (!MessageUtils.checkCategoryMatch(this.groupType, messageEvent.getSessionId())) {
            MethodBeat.o(58917);
        } else if (this.contacts == null || this.contacts.size() == 0) {
            refreshList();
            MethodBeat.o(58917);
        } else {
            new ImRecentContactBuilder(getActivity()).setMessage(messageEvent.getMessage()).setCount(messageEvent.getCount()).setSessionId(messageEvent.getSessionId()).setContacts(this.contacts).load();
            MessageUtils.logRecentContacts(this.contacts, "ImOfflineFilterMsgEvent updateListView update before");
            updateListView(this.contacts);
            MethodBeat.o(58917);
        }
    }

    public void onEventMainThread(EnabledEvent enabledEvent) {
        MethodBeat.i(58918);
        ChatMessage3 messageEntity = enabledEvent.getMessage();
        // Only messages with send state 0 or message type 2 are posted on as a MessageEvent.
        if (messageEntity.getSendState() == 0 || messageEntity.msgType == 2) {
            MessageEvent.post(messageEntity.getGid(), messageEntity, 0, 1);
        }
        MethodBeat.o(58918);
    }

    public void onEventMainThread(SortableEvent sortableEvent) {
        MethodBeat.i(58919);
        if (sortableEvent.getCategory() != 1) {
            MethodBeat.o(58919);
            return;
        }
        String tid = sortableEvent.getTid();
        int i = 0;
        while (true) {
            if (i >= this.contacts.size()) {
                break;
            }
            RecentContact recentContact = this.contacts.get(i);
            // Only a contact whose time is not later than the event time is cleared; a later
            // contact has newer messages, and the loop goes on.
            if (!recentContact.getTid().equals(tid) || Long.valueOf(recentContact.getSendTime()) > sortableEvent.getTime()) {
                i++;
            } else {
                recentContact.setUnreadCount(0);
                recentContact.setAtMe(0);
                // The summary is rebuilt with the mention marker off so it disappears along with
                // the counts.
                recentContact.setBuilderContent(this.contactBuilder.setGid(recentContact.getGid()).setTid(recentContact.getTid()).setContent(recentContact.getContent()).setSenderId(recentContact.getFromId()).setPinned(false).setSeq(recentContact.getSendTime()).setGroupChat(recentContact.isNewInform()).build());
                updateListView(this.contacts);
                break;
            }
        }
        MethodBeat.o(58919);
    }

    @Override
    public void onEventMainThread(MessageListEvent messageListEvent) {
        MethodBeat.i(58920);
        if (!MessageUtils.checkCategoryMatch(this.groupType, messageListEvent.getGid())) {
            MethodBeat.o(58920);
        } else if (this.contacts == null || this.contacts.size() == 0) {
            refreshList();
            MethodBeat.o(58920);
        } else {
            new FriendRecentContactBuilder(getActivity()).setContacts(this.contacts).setType(messageListEvent.getCount()).setLimit(messageListEvent.getStart()).setMessages(messageListEvent.getMessages()).load();
            MessageUtils.logRecentContacts(this.contacts, " updateListView update before");
            updateListView(this.contacts);
            MethodBeat.o(58920);
        }
    }

    @Override
    public void onEventMainThread(OptionBase optionBase) {
        MethodBeat.i(58921);
        if (optionBase.getCategory() != 1) {
            MethodBeat.o(58921);
            return;
        }
        boolean found = false;
        Iterator<RecentContact> it = this.contacts.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            RecentContact next = it.next();
            if (next.getTid().equals(optionBase.getTid())) {
                next.setImNotify(optionBase.isStarred() ? 1 : 0);
                if (!next.isImNotify()) {
                    // A contact that is no longer starred leaves every list except types 4 and 0;
                    // a newly starred one leaves only type 4.
                    if (this.groupType != 4 && this.groupType != 0) {
                        // Removing through the list is fine here only because the loop breaks at
                        // once and the iterator is not used again.
                        this.contacts.remove(next);
                    }
                } else if (this.groupType == 4) {
                    this.contacts.remove(next);
                }
                updateListView(this.contacts);
                found = true;
                break;
            }
        }
        // An unstarred contact that is not in the list may now belong here, so the list is
        // reloaded; a starred one is not.
        if (!found && !optionBase.isStarred()) {
            ((RecentContactsPresenter) this.presenter).loadRecruitBrief(this.groupType);
        }
        MethodBeat.o(58921);
    }

    @Override
    public void onEventMainThread(TextCountEvent textCountEvent) {
        MethodBeat.i(58922);
        if (textCountEvent.getCategory() != 1) {
            MethodBeat.o(58922);
            return;
        }
        // Finds the matching contact off the main thread and removes it on the main thread
        Observable.from(this.contacts).filter(recentContact -> matchesEvent(textCountEvent, recentContact)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(recentContact -> removeContact(recentContact), th -> logError(th));
        MethodBeat.o(58922);
    }

    private static Boolean matchesEvent(TextCountEvent textCountEvent, RecentContact recentContact) {
        MethodBeat.i(58926);
        // Compares the contact id with the event text field, not with a tid getter.
        Boolean valueOf = Boolean.valueOf(recentContact.getTid().equals(textCountEvent.text));
        MethodBeat.o(58926);
        return valueOf;
    }

    private void removeContact(RecentContact recentContact) {
        MethodBeat.i(58925);
        this.contacts.remove(recentContact);
        updateListView(this.contacts);
        MethodBeat.o(58925);
    }

    private static void logError(Throwable th) {
        MethodBeat.i(58924);
        // The message is read and thrown away, so stream errors here leave no trace.
        th.getMessage();
        MethodBeat.o(58924);
    }

    public void onEventMainThread(TextBase textBase) {
        MethodBeat.i(58923);
        Iterator<RecentContact> it = this.contacts.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            RecentContact next = it.next();
            // Clears the draft of the first contact with a matching id without redrawing the list.
            if (next.getTid().equals(textBase.getTid())) {
                next.setDraft("");
                break;
            }
        }
        MethodBeat.o(58923);
    }
}
