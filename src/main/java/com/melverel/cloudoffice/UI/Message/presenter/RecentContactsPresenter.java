package com.melverel.cloudoffice.UI.Message.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Message.b.callbacks.EmojiView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageLoadCallback;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageMarkCallback;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageRemoveCallback;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageSendCallback;
import com.melverel.cloudoffice.UI.Message.b.callbacks.SwipeView;
import com.melverel.cloudoffice.UI.Message.business.ContactHideLoader;
import com.melverel.cloudoffice.UI.Message.business.ContactSortLoader;
import com.melverel.cloudoffice.UI.Message.business.CloudNoticeBusiness;
import com.melverel.cloudoffice.UI.Message.business.CloudNoticeSaveBusiness;
import com.melverel.cloudoffice.UI.Message.business.NoticeListBusiness;
import com.melverel.cloudoffice.UI.Message.business.RecentContactBusiness;
import com.melverel.cloudoffice.UI.Message.business.RecentContactCountLoader;
import com.melverel.cloudoffice.UI.Message.business.RecentContactBuilder;
import com.melverel.cloudoffice.UI.Message.business.RecentContactListLoader;
import com.melverel.cloudoffice.UI.Message.business.RecentContactLoader;
import com.melverel.cloudoffice.UI.Message.business.RecentContactSearchLoader;
import com.melverel.cloudoffice.UI.Message.business.RecruitContactLoader;
import com.melverel.cloudoffice.UI.Message.entity.CloudNotice;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactListResponse;
import com.melverel.cloudoffice.UI.Message.model.RecentContactResult;
import com.melverel.cloudoffice.UI.Message.model.UnreadNoticeResponse;
import com.melverel.cloudoffice.UI.Message.api.response.UnreadRecentContactListResponse;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.event.GroupForbidEvent;

import java.util.List;

/**
 * 最近联系人的Presenter
 *
 */
public class RecentContactsPresenter extends MvpPresenter {

    /**
     * 请求话题
     */
    public void loadLastContactsTopics(int encrpt) {
        // Asks for the first page, start 0 and limit 115, and reports to the view as a
        // MessageMarkCallback.
        MethodBeat.i(53047);
        Logger.debug("chat mode getNetLastContactsTopics chatMode=" + encrpt);
        RequestParams params = new RequestParams();
        params.put("start", "0");
        params.put("limit", "115");
        ContactHideLoader loader = new ContactHideLoader(params, getContext(), encrpt);
        loader.setCallback(result -> handleLastContactsTopics(result));
        loader.request(HttpMethod.Get);
        MethodBeat.o(53047);
    }

    /**
     * The view may be gone by the time the request returns, so a null view drops the result.
     */
    private void handleLastContactsTopics(RecentContactListResponse result) {
        MethodBeat.i(53071);
        MessageMarkCallback markCallback = (MessageMarkCallback) getView();
        if (markCallback != null) {
            if (result.isSuccess()) {
                // On success the result's contact list is read for its size, so a successful
                // response is expected to carry a non-null list.
                Logger.debug("GetLastContactsTopicsBusiness size=" + result.getRecentContacts().size());
                markCallback.onMarked(result);
            } else {
                markCallback.onMarkFailed(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53071);
    }

    /**
     * After the count result is handled, the topics request is always sent, whatever the outcome
     * and even without a view.
     */
    public void loadContactsPage(int chatMode) {
        MethodBeat.i(53048);
        RecentContactCountLoader loader = new RecentContactCountLoader(getContext(), chatMode);
        loader.setCallback(result -> handleContactsPage(chatMode, result));
        loader.load();
        MethodBeat.o(53048);
    }

    private void handleContactsPage(int chatMode, RecentContactListResponse result) {
        MethodBeat.i(53070);
        MessageMarkCallback markCallback = (MessageMarkCallback) getView();
        if (markCallback != null) {
            if (result.isSuccess()) {
                // A failed count response is not reported as an error; the view only learns the
                // step has finished.
                markCallback.onUnmarked(result);
            } else {
                markCallback.onMarkComplete();
            }
        }
        // This second request runs after the view has been told, so the view sees the count result
        // before the topic list.
        loadLastContactsTopics(chatMode);
        MethodBeat.o(53070);
    }

    /**
     * 刷新与某个群组相关的话题列表
     */
    public void refreshChatContacts(int chatMode, List<RecentContact> topics, GroupForbidEvent event) {
        // Same paging as loadLastContactsTopics, start 0 and limit 115; the current topics and the
        // group event go to the loader.
        MethodBeat.i(53049);
        Logger.debug("chat mode refreshChatContacts chatMode=" + chatMode);
        RequestParams params = new RequestParams();
        params.put("start", "0");
        params.put("limit", "115");
        RecentContactLoader loader = new RecentContactLoader(params, getContext(), chatMode, topics, event);
        loader.setCallback(result -> handleRefreshContacts((RecentContactListResponse) result));
        loader.request(HttpMethod.Get);
        MethodBeat.o(53049);
    }

    private void handleRefreshContacts(RecentContactListResponse result) {
        MethodBeat.i(53069);
        MessageMarkCallback markCallback = (MessageMarkCallback) getView();
        if (markCallback != null) {
            if (result.isSuccess()) {
                Logger.debug("GetLastContactsTopicsBusiness size=" + result.getRecentContacts().size());
                markCallback.onMarked(result);
            } else {
                markCallback.onMarkFailed(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53069);
    }

    public void loadRecentContacts(int chatMode) {
        MethodBeat.i(53050);
        RecentContactBusiness business = new RecentContactBusiness(getContext(), chatMode);
        business.setCallback(result -> handleRecentContacts((RecentContactListResponse) result));
        business.load();
        MethodBeat.o(53050);
    }

    /**
     * The result goes to the view without a success check, so the view has to handle a failed
     * response itself.
     */
    private void handleRecentContacts(RecentContactListResponse result) {
        MethodBeat.i(53068);
        MessageMarkCallback markCallback = (MessageMarkCallback) getView();
        if (markCallback != null) {
            markCallback.onMarked(result);
        }
        MethodBeat.o(53068);
    }

    public void pushRecentContacts(List<RecentContact> contacts) {
        MethodBeat.i(53051);
        RecentContactBuilder builder = new RecentContactBuilder(getContext(), contacts);
        builder.setCallback(result -> handlePushResult((RecentContactResult) result));
        builder.load();
        MethodBeat.o(53051);
    }

    /**
     * Failed build results are dropped silently; only successes reach the view.
     */
    private void handlePushResult(RecentContactResult result) {
        MethodBeat.i(53067);
        SwipeView swipeView = (SwipeView) getView();
        if (swipeView != null && result.isSuccess()) {
            swipeView.onUrlPreviewLoaded(result);
        }
        MethodBeat.o(53067);
    }

    /**
     * 刷新同步状态
     */
    public void refreshSyncState(boolean isFirstFetch) {
        // On the first fetch the cloud notices are loaded first and the contact list follows in
        // the callback; later calls go straight to the contact list.
        MethodBeat.i(53052);
        if (isFirstFetch) {
            CloudNoticeBusiness businessFetch = new CloudNoticeBusiness(getContext());
            businessFetch.setCallback(result -> handleSyncResult((UnreadNoticeResponse) result));
            businessFetch.load();
        } else {
            loadContactList();
        }
        MethodBeat.o(53052);
    }

    /**
     * The contact list is loaded even when no view is attached, so the chain goes on after the
     * view is gone.
     */
    private void handleSyncResult(UnreadNoticeResponse result) {
        MethodBeat.i(53066);
        MessageSendCallback callback = (MessageSendCallback) getView();
        if (callback != null) {
            callback.onMessageSent(result);
        }
        loadContactList();
        MethodBeat.o(53066);
    }

    public void loadContactList() {
        MethodBeat.i(53053);
        NoticeListBusiness business = new NoticeListBusiness(new RequestParams(), getContext());
        business.setCallback(result -> handleContactList((UnreadNoticeResponse) result));
        business.request(HttpMethod.Get);
        MethodBeat.o(53053);
    }

    private void handleContactList(UnreadNoticeResponse result) {
        MethodBeat.i(53065);
        MessageLoadCallback callback = (MessageLoadCallback) getView();
        if (callback != null) {
            if (result.isSuccess()) {
                callback.onMessageLoaded(result);
            } else {
                callback.onMessageLoadFailed(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53065);
    }

    /**
     * No callback is set, so the outcome of the save never reaches the view.
     */
    public void sendCloudNotice(CloudNotice notice) {
        MethodBeat.i(53054);
        CloudNoticeSaveBusiness business = new CloudNoticeSaveBusiness(getContext(), notice);
        business.load();
        MethodBeat.o(53054);
    }

    /**
     * Same request as loadContactList, but the outcome goes to the view as an EmojiView.
     */
    public void reloadContactList() {
        MethodBeat.i(53055);
        NoticeListBusiness business = new NoticeListBusiness(new RequestParams(), getContext());
        business.setCallback(result -> handleReloadedContacts((UnreadNoticeResponse) result));
        business.request(HttpMethod.Get);
        MethodBeat.o(53055);
    }

    private void handleReloadedContacts(UnreadNoticeResponse result) {
        MethodBeat.i(53064);
        EmojiView view = (EmojiView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onVoteLoaded(result);
            } else {
                view.showError(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53064);
    }

    /**
     * 请求联系人详情
     */
    public void loadContactDetail(String contact, int chatMode) {
        MethodBeat.i(53056);
        RequestParams params = new RequestParams();
        RecruitContactLoader loader = new RecruitContactLoader(params, getContext(), contact, chatMode);
        loader.setCallback(result -> handleContactDetail(result));
        loader.request(HttpMethod.Get);
        MethodBeat.o(53056);
    }

    /**
     * On success the contact list of the result is read for its size, so it is expected to be
     * non-null.
     */
    private void handleContactDetail(UnreadRecentContactListResponse result) {
        MethodBeat.i(53063);
        MessageRemoveCallback callback = (MessageRemoveCallback) getView();
        if (callback != null) {
            if (result.isSuccess()) {
                Logger.debug("GetNetLastRecruitContacts size=" + result.getContactList().size());
                callback.onRemoved(result);
            } else {
                callback.onRemoveFailed(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53063);
    }

    /**
     * 请求联系人排序
     */
    public void loadRecruitContacts(int chatMode) {
        MethodBeat.i(53057);
        Logger.debug("chat mode GetLastRecruitContacts chatMode=" + chatMode);
        ContactSortLoader business = new ContactSortLoader(getContext(), chatMode);
        business.setCallback(result -> handleRecruitContacts(result));
        business.load();
        MethodBeat.o(53057);
    }

    /**
     * On failure the view is only told a removal is starting; no error code or message is passed
     * on.
     */
    private void handleRecruitContacts(UnreadRecentContactListResponse result) {
        MethodBeat.i(53062);
        MessageRemoveCallback callback = (MessageRemoveCallback) getView();
        if (callback != null) {
            if (result.isSuccess()) {
                callback.onRestored(result);
            } else {
                callback.onRemoveStart();
            }
        }
        MethodBeat.o(53062);
    }

    public void refreshRecruitContacts(String recruit, int chatMode, List<RecentContact> contacts) {
        MethodBeat.i(53058);
        Logger.debug("chat mode refreshecruitContacts chatMode=" + chatMode);
        RequestParams params = new RequestParams();
        RecentContactSearchLoader business = new RecentContactSearchLoader(params, getContext(), recruit, contacts, chatMode);
        business.setCallback(result -> handleRefreshRecruit((UnreadRecentContactListResponse) result));
        business.request(HttpMethod.Get);
        MethodBeat.o(53058);
    }

    private void handleRefreshRecruit(UnreadRecentContactListResponse result) {
        MethodBeat.i(53061);
        MessageRemoveCallback callback = (MessageRemoveCallback) getView();
        if (callback != null) {
            if (result.isSuccess()) {
                Logger.debug("GetLastContactsTopicsBusiness size=" + result.getContactList().size());
                callback.onRemoved(result);
            } else {
                callback.onRemoveFailed(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53061);
    }

    public void loadRecruitBrief(int chatMode) {
        MethodBeat.i(53059);
        RecentContactListLoader loader = new RecentContactListLoader(getContext(), chatMode);
        loader.setCallback(result -> handleRecruitBrief(result));
        loader.load();
        MethodBeat.o(53059);
    }

    /**
     * No success check: the view gets both successful and failed responses.
     */
    private void handleRecruitBrief(UnreadRecentContactListResponse result) {
        MethodBeat.i(53060);
        MessageMarkCallback markCallback = (MessageMarkCallback) getView();
        if (markCallback != null) {
            markCallback.onRecruitContactsLoaded(result);
        }
        MethodBeat.o(53060);
    }
}
