/*
 * Shows the user's recent recruiting conversations as a list and keeps that list in step with
 * presenter loads and pushed events. The presenter fills the shared contacts list through
 * onRestored and onRemoved. When a search keyword is set, the list is cut down to contacts whose
 * gid equals it, then drawn through updateListView. Every load passes the filter type kept in
 * SettingManager's chat settings, and a PositionEvent changes that stored value. The
 * onEventMainThread handlers patch single contacts by tid, then redraw and persist them through
 * contactUpdater, or fall back to reloadContacts when the list is empty. Each method is wrapped in
 * MethodBeat.i/o trace calls with one id, and early returns call MethodBeat.o first so the pair
 * stays closed.
 */
package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.AbsChatContactAdapter;
import com.melverel.cloudoffice.UI.Message.Adapter.RecentContactAdapter2;
import com.melverel.cloudoffice.UI.Message.activity.CommunicateRecruitActivity;
import com.melverel.cloudoffice.UI.Message.activity.GroupRecruitContactActivity;
import com.melverel.cloudoffice.UI.Message.builder.FriendRecentContactBuilder;
import com.melverel.cloudoffice.UI.Message.builder.ImRecentContactBuilder;
import com.melverel.cloudoffice.UI.Message.controller.MsgContactController;
import com.melverel.cloudoffice.UI.Message.controller.MsgUserController;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.event.BlankEvent;
import com.melverel.cloudoffice.UI.Message.event.ClearAllEvent;
import com.melverel.cloudoffice.UI.Message.event.EnabledEvent;
import com.melverel.cloudoffice.UI.Message.event.PlaceholderEvent;
import com.melverel.cloudoffice.UI.Message.event.RangeEvent;
import com.melverel.cloudoffice.UI.Message.event.ReloadAllEvent;
import com.melverel.cloudoffice.UI.Message.event.SyncEvent;
import com.melverel.cloudoffice.UI.Message.event.UpdateRecentContactEvent;
import com.melverel.cloudoffice.UI.Message.event2.EntityHolder;
import com.melverel.cloudoffice.UI.Message.event2.OptionBase;
import com.melverel.cloudoffice.UI.Message.event2.PositionEvent;
import com.melverel.cloudoffice.UI.Message.event2.SortableEvent;
import com.melverel.cloudoffice.UI.Message.event2.TextBase;
import com.melverel.cloudoffice.UI.Message.event2.TextCountEvent;
import com.melverel.cloudoffice.UI.Message.event.push.TgroupFixContactEvent;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactResponse;
import com.melverel.cloudoffice.UI.Message.api.response.UnreadRecentContactListResponse;
import com.melverel.cloudoffice.UI.Message.presenter.MessageApiPresenter;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.presenter.RecentContactsPresenter;
import com.melverel.cloudoffice.UI.Message.notify.MessageNotifier;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.observer.MessageStatusNotifier;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.recruit.event.ResumeStatusEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.event.MessageEvent;
import com.melverel.cloudoffice.event.MessageListEvent;
import com.melverel.view.ptr.b.PtrUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功    能:  最近会话列表
 */
public class RecentConversationListFragment extends AbsChatContactFragment<RecentContactsPresenter> {

    private boolean count;

    /**
     * Scratch flag used only by hasContact; it is reset to false at the start of every call, so
     * its value between calls means nothing.
     */
    protected AtomicBoolean hasMatch;

    @BindView(R.id.last_device_login)
    @Nullable
    View mDeviceLogin;

    public RecentConversationListFragment() {
        MethodBeat.i(58988);
        count = false;
        hasMatch = new AtomicBoolean(false);
        MethodBeat.o(58988);
    }

    /**
     * Defaults to true, so the fold entry shows unless setShowHeader(false) runs before
     * onActivityCreated reads it.
     */
    private boolean showHeader = true;

    /**
     * Whether the fold entry above the list shows; a host that lists only one kind of
     * conversation hides it before the fragment is added.
     */
    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    /**
     * Redraws the rows so they take the current theme colour.
     */
    public void refreshTheme() {
        if (contactAdapter != null) {
            contactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    /**
     * Delegates to createChatPresenter, so both methods return a new RecentContactsPresenter on
     * each call.
     */
    @Override
    protected RecentContactsPresenter createPresenter() {
        MethodBeat.i(59028);
        RecentContactsPresenter chatPresenter = createChatPresenter();
        MethodBeat.o(59028);
        return chatPresenter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(58989);
        super.onActivityCreated(savedInstanceState);
        // showHeader is read only here, so calling setShowHeader after this point does not change
        // the fold entry's visibility.
        layout_fold_click.setVisibility(showHeader ? View.VISIBLE : View.GONE);
        // Hides the last-device-login view only when the layout has one; a null view is skipped.
        Optional.ofNullable(mDeviceLogin).ifPresent(view -> {
            view.setVisibility(View.GONE);
        });
        MethodBeat.o(58989);
    }

    @Override
    public void onResume() {
        MethodBeat.i(58990);
        super.onResume();
        MethodBeat.o(58990);
    }

    @Override
    protected MessagePresenter createContactPresenter() {
        MethodBeat.i(58991);
        MessageApiPresenter contactPresenter = new MessageApiPresenter();
        MethodBeat.o(58991);
        return contactPresenter;
    }

    @Override
    protected AbsChatContactAdapter createAdapter() {
        MethodBeat.i(58992);
        RecentContactAdapter2 adapter = new RecentContactAdapter2(getActivity());
        MethodBeat.o(58992);
        return adapter;
    }

    @Override
    protected RecentContactsPresenter createChatPresenter() {
        MethodBeat.i(58993);
        RecentContactsPresenter chatPresenter = new RecentContactsPresenter();
        MethodBeat.o(58993);
        return chatPresenter;
    }

    /**
     * Copies the recent contact into a CloudContact, using its tid as the user id, and opens
     * CommunicateRecruitActivity with chat type 3 and the contact's resume id, type and status.
     */
    @Override
    protected void onContactAction(RecentContact menuContact) {
        MethodBeat.i(58994);
        CloudContact person = new CloudContact();
        person.setGid(menuContact.getGid());
        person.setUserId(menuContact.getTid());
        person.setUserName(menuContact.getName());
        person.setFaceUrl(menuContact.getFace());

        CommunicateRecruitActivity.CommunicateRecruitBuilder builder = new CommunicateRecruitActivity.CommunicateRecruitBuilder(getActivity());
        builder.setContact(person);

        builder.setChatType(3);
        builder.setResumeId(menuContact.getResumeId());
        builder.setResumeType(menuContact.getResumeType());
        builder.setResumeStatus(menuContact.getResumeStatus());
        builder.start(CommunicateRecruitActivity.class);
        MethodBeat.o(58994);
    }

    @Override
    protected void onPositionClick(int position) {
        MethodBeat.i(58995);
        super.onPositionClick(position);
        MethodBeat.o(58995);
    }

    /**
     * Opens GroupRecruitContactActivity, passing right as the group type, left as the total and
     * the current search keyword as the selected gid.
     */
    @Override
    protected void onFoldRangeChanged(int right, int left) {
        MethodBeat.i(58996);
        new GroupRecruitContactActivity.LaunchBuilder(getActivity())
                .setActivityClass(GroupRecruitContactActivity.class)
                .setGroupType(right)
                .setSelectGid(searchKeyword)
                .setTotal(left)
                .start();
        MethodBeat.o(58996);
    }

    /**
     * Builds the option list from the contact's state. With fixContacts 0 and 3 unread, the
     * options are read, d5i and aua; with fixContacts 1 and none unread, they are cwx and aua.
     * With fixContacts of 2 or more, only the read option can appear, and only when unread is
     * above 0.
     */
    @Override
    protected void onContactUpdated(final RecentContact contact) {
        MethodBeat.i(58997);
        List<String> items = new ArrayList<>();
        if (contact.getUnread() > 0) {
            items.add(getString(R.string.bne));
        }
        if (contact.getFixContacts() < 2) {
            if (contact.getFixContacts() != 0) {
                items.add(getString(R.string.cwx));
            } else {
                items.add(getString(R.string.d5i));
            }
        }
        if (contact.getFixContacts() < 2) {
            items.add(getString(R.string.aua));
        }
        // The handler below finds the chosen action by comparing the chosen string with each
        // resource string, so it relies on bne, cwx, d5i and aua being different texts.
        final String[] array = items.toArray(new String[items.size()]);
        final AlertDialog dialog = new MessageDialogs.ListDialogBuilder(getActivity())
                .setItems(array, (d, which) -> {
                    // With no network, the dialog does nothing beyond showing the toast, so no
                    // local state is changed.
                    if (!NetworkUtil.isNetworkAvailable((Context) getActivity())) {
                        ToastUtils.showNoNetwork(getActivity());
                        return;
                    }
                    String item = array[which];
                    if (item.equals(getString(R.string.bne))) {
                        // Clears the unread mark on the server, in the in-memory contact and in
                        // storage, and drops the system notification for this tid.
                        presenter13.setReadState(contact.getMid(), contact.getTid(), true);
                        contact.setUnread(0);
                        contactUpdater.saveRecentContact(contact);
                        MessageNotifier.getInstance().cancelNotification(contact.getTid());
                    } else if (item.equals(getString(R.string.cwx)) || item.equals(getString(R.string.d5i))) {
                        // Toggles the pin state between 0 and 1 locally and sends the new state
                        // through MsgUserController.
                        if (contact.getFixContacts() != 0) {
                            contact.setFixContacts(0);
                            new MsgUserController(getActivity()).setFixContact(contact.getTid(), false);
                        } else {
                            contact.setFixContacts(1);
                            new MsgUserController(getActivity()).setFixContact(contact.getTid(), true);
                        }
                    } else if (item.equals(getString(R.string.aua))) {
                        // Removes the contact from the shared list and from storage, and cancels
                        // its notification.
                        contacts.remove(contact);
                        contactUpdater.removeLastContact(contact.getTid());
                        MessageNotifier.getInstance().cancelNotification(contact.getTid());
                    }
                    // Runs after every action, including one that matched no branch.
                    updateListView(contacts);
                }).show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        MethodBeat.o(58997);
    }

    /**
     * Stores the fold choice in chat settings so later loads (onRestored, onRemoved) apply it
     * again, then redraws only when there is something to draw.
     */
    @Override
    protected void onFoldVisibility(boolean checked) {
        MethodBeat.i(58998);
        super.onFoldVisibility(checked);
        contactAdapter.setFolded(checked);
        SettingManager.getInstance().getChatSettings().setFolded(checked);
        if (contacts.size() > 0) {
            updateListView(contacts);
        }
        MethodBeat.o(58998);
    }

    @Override
    protected void loadCachedContacts() {
        MethodBeat.i(58999);
        // Loads with the filter type saved in chat settings; PositionEvent is the handler that
        // changes that value.
        presenter.loadRecruitContacts(SettingManager.getInstance().getChatSettings().getFilterType());
        MethodBeat.o(58999);
    }

    /**
     * Loads contact detail for the current keyword and saved filter type; without a presenter it
     * does nothing. onRestored and onRemoveStart both end by calling it.
     */
    public void isListFull() {
        MethodBeat.i(59000);
        if (presenter != null) {
            hideEmptyView();
            presenter.loadContactDetail(searchKeyword, SettingManager.getInstance().getChatSettings().getFilterType());
        }
        MethodBeat.o(59000);
    }

    /**
     * Shows the loading state and starts two loads at once: contact detail for the keyword and
     * filter, and the pinned contacts from the network only (ONLY_USE_NETWORK).
     */
    @Override
    public void onContactsChanged() {
        MethodBeat.i(59001);
        if (presenter != null) {
            showLoading();
            hideEmptyView();
            presenter.loadContactDetail(searchKeyword, SettingManager.getInstance().getChatSettings().getFilterType());
            fixContactsController.loadLastContacts(MsgContactController.UseCache.ONLY_USE_NETWORK);
        }
        MethodBeat.o(59001);
    }

    public void onEventMainThread(PositionEvent event) {
        MethodBeat.i(59002);
        if (presenter != null) {
            hideEmptyView();
            // The row is saved before loading so that later loads, which read the filter type from
            // settings, keep using the same filter.
            SettingManager.getInstance().getChatSettings().setFilterType(event.getRow());
            presenter.loadContactDetail(searchKeyword, event.getRow());
        }
        MethodBeat.o(59002);
    }

    /**
     * Hands the current list to refreshRecruitContacts with the keyword and saved filter, and
     * reloads pinned contacts from the network only. Many handlers below fall back to this method
     * when the list is empty or unknown.
     */
    @Override
    public void reloadContacts() {
        MethodBeat.i(59003);
        if (presenter != null) {
            hideEmptyView();
            presenter.refreshRecruitContacts(searchKeyword, SettingManager.getInstance().getChatSettings().getFilterType(), contacts);
            fixContactsController.loadLastContacts(MsgContactController.UseCache.ONLY_USE_NETWORK);
        }
        MethodBeat.o(59003);
    }

    @Override
    public void onUnreadCountChanged() {
        MethodBeat.i(59004);
        // A null list means nothing has loaded yet, so no ClearAllEvent is posted.
        if (contacts == null) {
            MethodBeat.o(59004);
            return;
        }

        ClearAllEvent.postEvent();
        MethodBeat.o(59004);
    }

    /**
     * The response list replaces the shared list. When a keyword is set, every contact whose gid
     * differs is dropped: with keyword "g1" and gids g1, g2, g1, two entries remain. An empty
     * result leaves the old rows on screen, since updateListView is skipped. The method then posts
     * the unread event and starts a detail load through isListFull.
     */
    @Override
    public void onRestored(UnreadRecentContactListResponse response) {
        MethodBeat.i(59005);
        loading_view.setVisibility(View.GONE);
        PtrUtil.setRefreshing(false, refreshLayout);
        // The cast requires the response to hold an ArrayList.
        contacts = (ArrayList<RecentContact>) response.getContactList();
        if (!TextUtils.isEmpty(searchKeyword) && contacts != null) {
            Iterator<RecentContact> iterator = contacts.listIterator();
            while (iterator.hasNext()) {
                // getGid is called on every contact, so each one needs a non-null gid while a
                // keyword is set.
                if (!iterator.next().getGid().equals(searchKeyword)) {
                    iterator.remove();
                }
            }
        }

        contactAdapter.setFolded(SettingManager.getInstance().getChatSettings().isFolded());
        if (contacts != null && contacts.size() > 0) {
            updateListView(contacts);
        }
        onUnreadCountChanged();
        isListFull();
        MethodBeat.o(59005);
    }

    @Override
    public void onRemoveStart() {
        MethodBeat.i(59006);
        loading_view.setVisibility(View.GONE);
        isListFull();
        MethodBeat.o(59006);
    }

    /**
     * Unlike onRestored, this redraws even when the filtered list is empty and applies the
     * response's unread counts. It chooses the empty view from the adapter's items after the
     * redraw, not from the raw list.
     */
    @Override
    public void onRemoved(UnreadRecentContactListResponse response) {
        MethodBeat.i(59007);
        refreshing.set(true);
        PtrUtil.setRefreshing(false, refreshLayout);
        hideLoading();
        loading_view.setVisibility(View.GONE);
        contacts = (ArrayList<RecentContact>) response.getContactList();
        if (!TextUtils.isEmpty(searchKeyword) && contacts != null) {
            Iterator<RecentContact> iterator = contacts.listIterator();
            while (iterator.hasNext()) {
                if (!iterator.next().getGid().equals(searchKeyword)) {
                    iterator.remove();
                }
            }
        }

        SettingManager.getInstance().getChatSettings().getFilterType();
        contactAdapter.setFolded(SettingManager.getInstance().getChatSettings().isFolded());
        contactAdapter.setUnreadCounts(response.getUnreadCounts());
        updateListView(contacts);
        onUnreadCountChanged();
        if (contactAdapter != null && contactAdapter.getItems().size() > 0) {
            hideEmptyView();
        } else {
            updateEmptyView();
        }
        MethodBeat.o(59007);
    }

    /**
     * Only clears the refresh and loading indicators; the list and empty view keep their current
     * state.
     */
    @Override
    public void onRemoveFailed(int retryCnt, String errorMessage) {
        MethodBeat.i(59008);
        refreshing.set(true);
        PtrUtil.setRefreshing(false, refreshLayout);
        loading_view.setVisibility(View.GONE);
        MethodBeat.o(59008);
    }

    /**
     * Expects messages[0] to be the chat's tid and messages[1] its ChatMessage3. Only the first
     * contact with that tid is checked. Its unread and @-me counts are cleared when its mid
     * compares equal to or lower than the read message's mid; otherwise the loop stops with no
     * change.
     */
    @Override
    public void updateContactStatus(MessageStatusNotifier messageStatusNotifier, Object... messages) {
        MethodBeat.i(59009);
        ChatMessage3 message = (ChatMessage3) messages[1];
        String readGid = String.valueOf(messages[0]);

        for (int i = 0; i < contacts.size(); i++) {
            RecentContact contact = contacts.get(i);
            if (contact.getTid().equals(readGid)) {
                if (contact.getMid().compareTo(message.getMid()) <= 0) {
                    contact.setUnread(0);
                    contact.setAtMe(0);
                    updateListView(contacts);
                    contactUpdater.saveRecentContact(contact);
                }
                break;
            }
        }
        MethodBeat.o(59009);
    }

    @Override
    public void setSearchKeyword(String keyword) {
        MethodBeat.i(59010);
        // Reloading right after the keyword changes makes the next onRestored or onRemoved filter
        // by the new gid.
        super.setSearchKeyword(keyword);
        reloadContacts();
        MethodBeat.o(59010);
    }

    /**
     * Marks every contact whose tid equals the event text as sent and read; an empty text is
     * ignored.
     */
    @Override
    public void onEventMainThread(TextBase event) {
        MethodBeat.i(59011);
        String text = event.getText();
        if (!TextUtils.isEmpty(text)) {
            addSubscription(Observable.from(contacts).filter((contact) -> contact.getTid().equals(text))
                    .subscribe(this::markRead, RecentConversationListFragment::logLoadError));
        }
        MethodBeat.o(59011);
    }

    private void markRead(RecentContact contact1) {
        MethodBeat.i(59039);
        contact1.setSendState(true);
        presenter13.setRead(contact1.getMid(), contact1.getTid());
        MethodBeat.o(59039);
    }

    private static void logLoadError(Throwable throwable) {
        MethodBeat.i(59038);
        throwable.printStackTrace();
        MethodBeat.o(59038);
    }

    /**
     * Reloads only for a successful event whose end value is 1.
     */
    public void onEventMainThread(RangeEvent event) {
        MethodBeat.i(59012);
        if (event.isSuccess()) {
            if (event.getEnd() == 1) {
                reloadContacts();
            }
        }
        MethodBeat.o(59012);
    }

    public void onEventMainThread(ReloadAllEvent event) {
    }

    /**
     * Filters the list by the message's tid on the io thread, then tells presenter13 on the main
     * thread that the message's mid is read for each match.
     */
    @Override
    public void onEventMainThread(EntityHolder event) {
        MethodBeat.i(59013);
        ChatMessage3 message = event.getEntity();
        addSubscription(Observable.from(contacts).filter(contact -> contact.getTid().equals(message.getTid()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(contact -> updateContactFlag(event, contact), RecentConversationListFragment::printError));
        MethodBeat.o(59013);
    }

    private void updateContactFlag(EntityHolder event, RecentContact contact) {
        MethodBeat.i(59036);
        presenter13.setRead(event.getEntity().getMid(), contact.getTid());
        MethodBeat.o(59036);
    }

    private static void printError(Throwable throwable) {
        MethodBeat.i(59035);
        throwable.printStackTrace();
        MethodBeat.o(59035);
    }

    /**
     * Handles a message only when its tid is already in the list and its state is 0 or its type is
     * 2, by reposting it as a MessageEvent for the handler below.
     */
    @Override
    public void onEventMainThread(EnabledEvent event) {
        MethodBeat.i(59014);
        ChatMessage3 message = (ChatMessage3) event.getData();
        if (hasContact(message)) {
            if (message.getState() == 0 || message.msgType == 2) {
                MessageEvent.post(message.getSessionId(), message, 0, 1);
            }
        }
        MethodBeat.o(59014);
    }

    /**
     * Only events with count 1 are handled. An empty or null list triggers a full reload in place
     * of a merge, and a message for a tid not in the list is ignored. Otherwise
     * ImRecentContactBuilder is given the shared list, and the list is redrawn from it.
     */
    @Override
    public void onEventMainThread(MessageEvent event) {
        MethodBeat.i(59015);
        if (event.getCount() != 1) {
            MethodBeat.o(59015);
            return;
        }
        if (contacts == null || contacts.size() == 0) {
            reloadContacts();
            MethodBeat.o(59015);
            return;
        }
        if (!hasContact(event.getMessage())) {
            MethodBeat.o(59015);
            return;
        }
        new ImRecentContactBuilder(getActivity())
                .setMessage(event.getMessage())
                .setSessionId(event.getSessionId())
                .setContacts(contacts)
                .setType(event.getPosition())
                .load();

        MessageUtils.logRecentContacts(contacts, "ImOfflineFilterMsgEvent updateListView update before");
        updateListView(contacts);
        MethodBeat.o(59015);
    }

    /**
     * Only priority 1 is handled. Contacts with the event's tid and a mid no greater than the
     * event time get their unread, @-me and new-inform marks cleared and their preview rebuilt;
     * each is then redrawn and saved on the main thread.
     */
    @Override
    public void onEventMainThread(SortableEvent event) {
        MethodBeat.i(59016);
        String sessionId = event.getName();
        if (event.getPriority() != 1) {
            MethodBeat.o(59016);
            return;
        }
        // The mid is parsed with Long.valueOf, so a non-numeric mid throws and ends the stream at
        // the printStackTrace handler.
        addSubscription(Observable.from(contacts).filter((contact) -> contact.getTid().equals(sessionId) && Long.valueOf(contact.getMid()) <= event.getTime())
                .flatMap(this::refreshContact).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((recentContact) -> updateContactView(recentContact), Throwable::printStackTrace));
        MethodBeat.o(59016);
    }

    /**
     * Changes the contact in place, so the shared list already holds the new values when
     * updateContactView redraws it.
     */
    private Observable<RecentContact> refreshContact(RecentContact contact) {
        MethodBeat.i(59033);
        contact.setUnread(0);
        contact.setAtMe(0);
        contact.setNewInform(false);
        contact.setBuilderContent(textFactory.setGid(contact.getGid()).setTid(contact.getTid())
                .setContent(contact.getContent()).setSenderId(contact.getFromId()).setSeq(contact.getSendTime())
                .setPinned(contact.isAtMe()).setGroupChat(false).build());
        Observable<RecentContact> observable = Observable.just(contact);
        MethodBeat.o(59033);
        return observable;
    }

    private void updateContactView(RecentContact recentContact) {
        MethodBeat.i(59032);
        updateListView(contacts);
        contactUpdater.saveRecentContact(recentContact);
        MethodBeat.o(59032);
    }

    /**
     * Only count 1 is handled. The first contact with the event's tid is removed, and the break
     * right after the remove stops the for-each iterator before it can throw
     * ConcurrentModificationException. Storage is cleared for that tid even when no row matched.
     */
    @Override
    public void onEventMainThread(TextCountEvent event) {
        MethodBeat.i(59017);
        if (event.getCount() != 1) {
            MethodBeat.o(59017);
            return;
        }
        for (RecentContact contact : contacts) {
            if (contact.getTid().equals(event.text)) {
                contacts.remove(contact);
                break;
            }
        }
        updateListView(contacts);
        contactUpdater.deleteRecentContact(event.text);
        MethodBeat.o(59017);
    }

    @Override
    public void onEventMainThread(UpdateRecentContactEvent event) {
        MethodBeat.i(59018);
        Logger.error("notifyMsgCountChange", "onEventMainThread UpdateRecentContactEvent");
        onUnreadCountChanged();
        MethodBeat.o(59018);
    }

    /**
     * Recomputes unread state and the fold button, then shows the empty view only when the adapter
     * holds no rows.
     */
    @Override
    public void onEventMainThread(SyncEvent event) {
        MethodBeat.i(59019);
        Logger.error("notifyMsgCountChange", "onEventMainThread RemoveLastContactEvent");
        onUnreadCountChanged();
        updateFoldButton();
        if (contactAdapter != null && contactAdapter.getItems().size() > 0) {
            hideEmptyView();
        } else {
            updateEmptyView();
        }
        MethodBeat.o(59019);
    }

    /**
     * Reloads only when the event's position is 1.
     */
    @Override
    public void onEventMainThread(OptionBase event) {
        MethodBeat.i(59020);
        if (event.getPosition() != 1) {
            MethodBeat.o(59020);
            return;
        }

        reloadContacts();
        MethodBeat.o(59020);
    }

    /**
     * Mirrors the MessageEvent handler but gives no membership check: with count 1 and a non-empty
     * list, FriendRecentContactBuilder gets the gid, shared list, start type and messages, then
     * the list is redrawn.
     */
    @Override
    public void onEventMainThread(MessageListEvent event) {
        MethodBeat.i(59021);
        debugRecentContacts(" ImOfflineSortMsgEvent chatId=");
        if (event.getCount() != 1) {
            MethodBeat.o(59021);
            return;
        }

        if (contacts == null || contacts.size() == 0) {
            reloadContacts();
            MethodBeat.o(59021);
            return;
        }

        new FriendRecentContactBuilder(getActivity())
                .setGid(event.getGid())
                .setContacts(contacts)
                .setType(event.getStart())
                .setMessages(event.getMessages())
                .load();

        MessageUtils.logRecentContacts(contacts, " updateListView update before");
        updateListView(contacts);
        MethodBeat.o(59021);
    }

    public void onEventMainThread(BlankEvent blankEvent) {
        MethodBeat.i(59022);
        reloadContacts();
        MethodBeat.o(59022);
    }

    /**
     * Only count 1 is handled. A listed tid takes the pushed pin value, is redrawn and saved, and
     * the method returns at once. An unlisted tid causes a reload only when chat settings hold a
     * non-empty pinned-contacts value.
     */
    @Override
    public void onEventMainThread(TgroupFixContactEvent event) {
        MethodBeat.i(59023);
        if (event.getCount() != 1) {
            MethodBeat.o(59023);
            return;
        }

        for (RecentContact contact : contacts) {
            if (contact.getTid().equals(event.getTid())) {
                contact.setFixContacts(event.getFixContacts());
                debugRecentContacts("contact UpdateTgroupFixContactPushEvent topics size=");
                updateListView(contacts);
                contactUpdater.saveRecentContact(contact);
                MethodBeat.o(59023);
                return;
            }
        }
        if (!TextUtils.isEmpty(SettingManager.getInstance().getChatSettings().getFixContacts())) {
            reloadContacts();
        }
        MethodBeat.o(59023);
    }

    /**
     * A status change for a non-empty resume id reloads the whole list, since rows carry resume
     * status.
     */
    public void onEventMainThread(ResumeStatusEvent event) {
        MethodBeat.i(59024);
        if (!TextUtils.isEmpty(event.getResumeId())) {
            reloadContacts();
        }
        MethodBeat.o(59024);
    }

    public void onEventMainThread(PlaceholderEvent event) {
        MethodBeat.i(59025);
        if (event.isRefresh()) {
            onRefresh();
        }
        MethodBeat.o(59025);
    }

    /**
     * Scans the whole list without stopping early, so the result is true when any contact's tid
     * equals the message's. For example, tids a, b with message tid b gives true. The message's
     * tid must be non-null.
     */
    public boolean hasContact(ChatMessage3 message) {
        MethodBeat.i(59026);
        hasMatch.set(false);
        for (RecentContact contact : contacts) {
            if (message.getTid().equals(contact.getTid())) {
                hasMatch.set(true);
            }
        }
        boolean matched = hasMatch.get();
        MethodBeat.o(59026);
        return matched;
    }

    @Override
    protected void onRefreshStateChanged(boolean refreshing) {
    }

    /**
     * For each listed contact with the response contact's tid, merges the new data into the listed
     * object, then redraws and saves it on the main thread. A null response contact is ignored.
     */
    @Override
    public void onContactRead(RecentContactResponse response) {
        MethodBeat.i(59027);
        RecentContact contact = response.getContact();
        if (contact != null) {
            Observable.from(contacts).filter(contact1 -> contact1.getTid().equals(contact.getTid()))
                    .flatMap(contact1 -> mergeContact(contact, response, contact1))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::applyMergedContact, Throwable::printStackTrace);
        }
        MethodBeat.o(59027);
    }

    /**
     * Updates oldContact in place with the new sender, ids, @-me flag, unread count, send time and
     * content. The sender becomes "0" when the new mid equals the response's contact id.
     */
    private Observable<RecentContact> mergeContact(RecentContact newself, RecentContactResponse response, RecentContact oldContact) {
        MethodBeat.i(59030);
        oldContact.setCreater(newself.getCreater());
        String cotractId = response.getContactId();
        if (newself.getMid().equals(cotractId)) {
            oldContact.setFromId("0");
        } else {
            oldContact.setFromId(newself.getFromId());
        }
        oldContact.setMid(newself.getMid());
        oldContact.setGid(newself.getGid());
        oldContact.setTid(oldContact.getTid());
        oldContact.setAtMe(newself.isAtMe() ? 1 : 0);
        oldContact.setType(oldContact.getType());
        oldContact.setUnread(newself.getUnread());
        oldContact.setSendTime(newself.getSendTime());
        // The sort time only moves forward: a sort time of 100 with a send time of 90 stays 100,
        // while a send time of 120 raises it to 120.
        if (oldContact.getSortTime() < newself.getSendTime()) {
            oldContact.setSortTime(newself.getSendTime());
        }
        oldContact.setContent(newself.getContent());
        // The preview is rebuilt after the fields above are set, because it reads the merged gid,
        // tid, content, sender, time and flags.
        oldContact.setBuilderContent(textFactory.setGid(oldContact.getGid()).setTid(oldContact.getTid())
                .setContent(oldContact.getContent()).setSenderId(oldContact.getFromId()).setSeq(oldContact.getSendTime())
                .setPinned(oldContact.isAtMe()).setGroupChat(oldContact.isNewInform()).build());
        Observable<RecentContact> observable = Observable.just(oldContact);
        MethodBeat.o(59030);
        return observable;
    }

    private void applyMergedContact(RecentContact contact) {
        MethodBeat.i(59029);
        updateListView(contacts);
        contactUpdater.saveRecentContact(contact);
        MethodBeat.o(59029);
    }

    @Override
    public void showError3(int errorCode, String errorMessage) {
    }
}
