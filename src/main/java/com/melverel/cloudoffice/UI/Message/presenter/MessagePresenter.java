package com.melverel.cloudoffice.UI.Message.presenter;

import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.ErrorParser;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.business.CleanMessagesTask;
import com.melverel.cloudoffice.UI.Message.business.ClearGroupMessagesTask;
import com.melverel.cloudoffice.UI.Message.business.ContactInfoTask;
import com.melverel.cloudoffice.UI.Message.business.ContentCheckTask;
import com.melverel.cloudoffice.UI.Message.business.DeleteMessagesTask;
import com.melverel.cloudoffice.UI.Message.business.EmotionInfoTask;
import com.melverel.cloudoffice.UI.Message.business.FavoriteTask;
import com.melverel.cloudoffice.UI.Message.business.FileSaveTask;
import com.melverel.cloudoffice.UI.Message.business.GroupInfoTask;
import com.melverel.cloudoffice.UI.Message.business.GroupLocalTask;
import com.melverel.cloudoffice.UI.Message.business.LastTopicsTask;
import com.melverel.cloudoffice.UI.Message.business.LocalContactCleanTask;
import com.melverel.cloudoffice.UI.Message.business.LocalHistoryTask;
import com.melverel.cloudoffice.UI.Message.business.LocalMessageLoadTask;
import com.melverel.cloudoffice.UI.Message.business.LocalReadTask;
import com.melverel.cloudoffice.UI.Message.business.LocalUnreadTask;
import com.melverel.cloudoffice.UI.Message.business.MessageListTask;
import com.melverel.cloudoffice.UI.Message.business.MessageLocateTask;
import com.melverel.cloudoffice.UI.Message.business.MessageMidTask;
import com.melverel.cloudoffice.UI.Message.business.NewMessagesTask;
import com.melverel.cloudoffice.UI.Message.business.RecentContactMergeTask;
import com.melverel.cloudoffice.UI.Message.business.RemindReadTask;
import com.melverel.cloudoffice.UI.Message.business.RemoteHistoryTask;
import com.melverel.cloudoffice.UI.Message.business.ReplyOptionTask;
import com.melverel.cloudoffice.UI.Message.business.ReplyTextTask;
import com.melverel.cloudoffice.UI.Message.business.ResumeAnswerTask;
import com.melverel.cloudoffice.UI.Message.business.ResumeTask;
import com.melverel.cloudoffice.UI.Message.business.RoleContactInfoTask;
import com.melverel.cloudoffice.UI.Message.business.RoleListTask;
import com.melverel.cloudoffice.UI.Message.business.ScreenShotNoticeTask;
import com.melverel.cloudoffice.UI.Message.business.SendMessageTask;
import com.melverel.cloudoffice.UI.Message.business.ReplyMsgTask;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageEventDispatcher;
import com.melverel.cloudoffice.UI.Message.business.SetReadTask;
import com.melverel.cloudoffice.UI.Message.business.SettingTask;
import com.melverel.cloudoffice.UI.Message.business.UnreadCountTask;
import com.melverel.cloudoffice.UI.Message.business.UrlLoader;
import com.melverel.cloudoffice.UI.Message.model.CrawlMediaResponse;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ReadMessageView;
import com.melverel.cloudoffice.UI.Message.business.VerifyCodeTask;
import com.melverel.cloudoffice.UI.Message.business.VoiceReadTask;
import com.melverel.cloudoffice.UI.Message.business.VoiceUploadTask;
import com.melverel.cloudoffice.UI.Message.db.MessageDao;
import com.melverel.cloudoffice.UI.Message.entity.BaseMessage;
import com.melverel.cloudoffice.UI.Message.entity.FileItem;
import com.melverel.cloudoffice.UI.Message.entity.FileMessage;
import com.melverel.cloudoffice.UI.Message.entity.MessageLocateResult;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.ResumeResult;
import com.melverel.cloudoffice.UI.Message.entity.MessageListResponse;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.model.ClearResult;
import com.melverel.cloudoffice.UI.Message.model.ContactInfoResult;
import com.melverel.cloudoffice.UI.Message.model.ContentCheckResult;
import com.melverel.cloudoffice.UI.Message.model.EmotionInfoResult;
import com.melverel.cloudoffice.UI.Message.model.FavoriteResult;
import com.melverel.cloudoffice.UI.Message.model.FileSaveResult;
import com.melverel.cloudoffice.UI.Message.model.GroupInfoResult;
import com.melverel.cloudoffice.UI.Message.model.GroupLocalResult;
import com.melverel.cloudoffice.UI.Message.model.LastTopicsResult;
import com.melverel.cloudoffice.UI.Message.model.LocalHistoryResult;
import com.melverel.cloudoffice.UI.Message.model.LocalMessageResult;
import com.melverel.cloudoffice.UI.Message.model.LocalUnreadResult;
import com.melverel.cloudoffice.UI.Message.model.MessageListResult;
import com.melverel.cloudoffice.UI.Message.model.MessageMidResult;
import com.melverel.cloudoffice.UI.Message.model.NewMessagesResult;
import com.melverel.cloudoffice.UI.Message.model.RemoteHistoryResult;
import com.melverel.cloudoffice.UI.Message.model.RoleContactInfoResult;
import com.melverel.cloudoffice.UI.Message.model.RoleListResult;
import com.melverel.cloudoffice.UI.Message.model.ScreenShotNoticeResult;
import com.melverel.cloudoffice.UI.Message.model.UnreadCountResult;
import com.melverel.cloudoffice.UI.Message.model.VerifyCodeResult;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ClearMessagesView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ContactInfoView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ContactMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ContentCheckView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.EmotionInfoView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.FavoriteView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.FileSaveView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.GroupInfoView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.GroupLocalMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.GroupLocalView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.LastTopicsView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.LocalHistoryView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.LocalMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.LocalUnreadView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageListView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageLocateView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageMidView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageSearchView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.NewMessagesView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.RemoteHistoryView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ResumeView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.RoleContactInfoView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.RoleListView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ScreenShotNoticeView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.UnreadCountView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.UnreadStateView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.VerifyCodeView;
import com.melverel.cloudoffice.UI.Message.util.MessageEventHelper;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSearchResult2;
import com.melverel.cloudoffice.Util.DeviceUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.logging.trace.writer.TraceLog;
import com.melverel.a.http.RequestParams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MessagePresenter extends MvpPresenter {

    /**
     * A single search request. The view receives either the results or the error code and message.
     */
    public void searchMessages(String tid, String contactId, int start, String keyword) {
        MethodBeat.i(52952);
        RequestParams params = new RequestParams();
        params.putInt("start", start);
        params.put("contact_id", contactId);
        // Newlines in the keyword become spaces so the query stays on one line. A null keyword
        // throws here, before any request is built.
        params.put("keyword", keyword.replaceAll("\n", " "));
        ReplyTextTask task = new ReplyTextTask(params, getContext(), tid, contactId);
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onSearchResult(result));
        task.setRequestMethod(HttpMethod.Get);
        MethodBeat.o(52952);
    }

    private void onSearchResult(MessageListResponse result) {
        MethodBeat.i(53029);
        MessageSearchView view = (MessageSearchView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onSearchResult(result);
            } else {
                view.showError(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53029);
    }

    public void searchMessagesByType(String tid, String contactId, int start, String keyword, int msgType, String timeType, String fromUid, int role, boolean isAll) {
        MethodBeat.i(52953);
        RequestParams params = new RequestParams();
        params.putInt("start", start);
        params.put("contact_id", contactId);
        params.put("keyword", keyword.replaceAll("\n", " "));
        params.putInt("msg_type", msgType);
        params.put("time_type", timeType);
        params.put("from_uid", fromUid);
        // Message type 2 pages 50 results at a time, and every other type pages 115.
        if (msgType == 2) {
            params.putInt("limit", 50);
        } else {
            params.putInt("limit", 115);
        }
        // The role parameter is sent only when role is 1. The task still receives the role value
        // unchanged through setMode.
        if (role == 1) {
            params.putInt("role", role);
        }
        ReplyOptionTask task = new ReplyOptionTask(params, getContext(), tid, contactId);
        task.setEnabled(isAll);
        task.setLevel(msgType);
        task.setMode(role);
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onSearchByTypeResult(result));
        task.setRequestMethod(HttpMethod.Get);
        MethodBeat.o(52953);
    }

    private void onSearchByTypeResult(MessageListResponse result) {
        MethodBeat.i(53028);
        MessageSearchView view = (MessageSearchView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onSearchResult(result);
            } else {
                view.showError(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53028);
    }

    public void updateMessageMid(String contactId, String mid) {
        MethodBeat.i(52954);
        RequestParams params = new RequestParams();
        params.put("mid", mid);
        params.put("contact_id", contactId);
        MessageMidTask task = new MessageMidTask(params, getContext());
        task.setKey(mid);
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onUpdateResult(result));
        task.setRequestMethod(HttpMethod.Post);
        MethodBeat.o(52954);
    }

    private void onUpdateResult(MessageMidResult result) {
        MethodBeat.i(53027);
        MessageMidView view = (MessageMidView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onMidUpdated(result);
            } else {
                view.onMidUpdateFail(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53027);
    }

    /**
     * Loads cached messages for the contact first. Once the local load finishes, it then requests
     * the first server page.
     */
    public void loadRecentTopics(String tid, String contactId, int unreadCount) {
        MethodBeat.i(52955);
        LocalMessageLoadTask task = new LocalMessageLoadTask(getContext());
        task.setContactId(contactId);
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onLocalMessagesLoaded(tid, contactId, unreadCount, result));
        task.execute();
        MethodBeat.o(52955);
    }

    private void onLocalMessagesLoaded(String tid, String contactId, int unreadCount, LocalMessageResult result) {
        MethodBeat.i(53026);
        LocalMessageView view = (LocalMessageView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onLocalMessagesLoaded(result);
            } else {
                view.showError(result.getCode(), result.getMessage());
            }
            // local data is shown first, then the server page is requested
            loadMessagesPage(tid, contactId, unreadCount, BaseMessage.PAGE_SIZE);
        }
        MethodBeat.o(53026);
    }

    public void loadMessagesPage(String tid, String contactId, int unreadCount, int limit) {
        MethodBeat.i(52956);
        // "0" for both mids and order 0 requests the newest page. The unread count is still passed
        // through, so it can set the unread flag.
        loadContactSessions(tid, contactId, "0", "0", unreadCount, limit, 0);
        MethodBeat.o(52956);
    }

    public void loadContactSessions(String tid, String contactId, String mid, String friendMid, int unreadCount, int limit, int order) {
        MethodBeat.i(52957);
        try {
            MessageListTask task = new MessageListTask(buildMessageParams(contactId, mid, friendMid, limit, order, unreadCount), getContext());
            task.setTag(contactId);
            task.setKey(tid);
            MessagePresenter presenter = this;
            task.setResultListener(result -> presenter.onContactSessionsResult(result));
            task.setRequestMethod(HttpMethod.Get);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(52957);
    }

    private void onContactSessionsResult(MessageListResult result) {
        MethodBeat.i(53025);
        MessageListView view = (MessageListView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onMessageListLoaded(result);
            } else {
                view.onMessageListFail(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53025);
    }

    public void locateMessage(String tid, String contactId, String mid, boolean isMine, boolean refresh) {
        MethodBeat.i(52958);
        RequestParams params = new RequestParams();
        params.put("contact_id", contactId);
        // Which key the mid goes under depends on whose message it is: "my_mid" for the user's own
        // message and "friend_mid" otherwise.
        params.put(isMine ? "my_mid" : "friend_mid", mid);
        MessageLocateTask task = new MessageLocateTask(params, getContext(), refresh);
        task.setTag(contactId);
        task.setKey(tid);
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onLocateResult(result));
        task.setRequestMethod(HttpMethod.Get);
        MethodBeat.o(52958);
    }

    private void onLocateResult(MessageLocateResult result) {
        MethodBeat.i(53024);
        MessageLocateView view = (MessageLocateView) getView();
        if (view != null) {
            view.onMessageLocated(result);
        }
        MethodBeat.o(53024);
    }

    /**
     * The local lookup always starts, so cached history can show even when offline. The remote
     * request is made only when a network is available.
     */
    public void loadHistory(String tid, String contactId, String mid) {
        MethodBeat.i(52959);
        LocalHistoryTask localTask = new LocalHistoryTask(getContext());
        localTask.setContactId(contactId);
        localTask.setMid(mid);
        MessagePresenter presenter = this;
        localTask.setResultListener(result -> presenter.onLocalHistoryResult(result));
        localTask.execute();
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            try {
                RemoteHistoryTask remoteTask = new RemoteHistoryTask(buildMessageParams(contactId, mid, "0", BaseMessage.PAGE_SIZE, 0, 0), getContext());
                remoteTask.setTag(tid);
                remoteTask.setKey(contactId);
                remoteTask.setResultListener(result -> presenter.onRemoteHistoryResult(result));
                remoteTask.setRequestMethod(HttpMethod.Get);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // When there is no network, the view gets a 404 code with an empty message instead of
            // a remote result.
            RemoteHistoryView view = (RemoteHistoryView) getView();
            if (view != null) {
                view.onRemoteHistoryFail(404, "");
            }
        }
        MethodBeat.o(52959);
    }

    private void onLocalHistoryResult(LocalHistoryResult result) {
        MethodBeat.i(53023);
        LocalHistoryView view = (LocalHistoryView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onLocalHistoryLoaded(result);
            } else {
                view.onLocalHistoryFail(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53023);
    }

    private void onRemoteHistoryResult(RemoteHistoryResult result) {
        MethodBeat.i(53022);
        RemoteHistoryView view = (RemoteHistoryView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onRemoteHistoryLoaded(result);
            } else {
                view.onRemoteHistoryFail(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53022);
    }

    /**
     * The enabled flag is passed through to the local unread task.
     */
    public void loadLocalUnread(String tid, String contactId, String mid, boolean enabled) {
        MethodBeat.i(52960);
        LocalUnreadTask task = new LocalUnreadTask(getContext());
        task.setContactId(contactId);
        task.setMid(mid);
        task.setEnabled(enabled);
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onLocalUnreadResult(result));
        task.execute();
        MethodBeat.o(52960);
    }

    private void onLocalUnreadResult(LocalUnreadResult result) {
        MethodBeat.i(53021);
        LocalUnreadView view = (LocalUnreadView) getView();
        if (view != null) {
            view.onLocalUnreadLoaded(result);
        }
        MethodBeat.o(53021);
    }

    public void loadNewMessages(String tid, String contactId, String mid, int limit) {
        MethodBeat.i(52961);
        try {
            NewMessagesTask task = new NewMessagesTask(buildMessageParams(contactId, mid, "0", limit, 0, 0), getContext(), contactId, tid);
            MessagePresenter presenter = this;
            task.setResultListener(result -> presenter.onNewMessagesResult(result));
            task.setRequestMethod(HttpMethod.Get);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(52961);
    }

    private void onNewMessagesResult(NewMessagesResult result) {
        MethodBeat.i(53020);
        NewMessagesView view = (NewMessagesView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onNewMessagesLoaded(result);
            } else {
                view.onNewMessagesFail(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53020);
    }

    /**
     * Builds the shared query for message-list requests. The contacts field is a JSON object keyed
     * by the contact id, whose value is a two-element array of [mid, friendMid]. For example,
     * contact "c1", mid "0" and friend mid "0" gives {"c1":["0","0"]}. The order stays a string,
     * as does the limit.
     */
    protected RequestParams buildMessageParams(String contactId, String mid, String friendMid, int limit, int order, int unreadCount) throws JSONException {
        MethodBeat.i(52962);
        RequestParams params = new RequestParams();
        params.put("order", "" + order);
        // the server only gets a flag once the unread count reaches 99
        params.putInt("unread", unreadCount >= 99 ? 1 : 0);
        JSONObject contacts = new JSONObject();
        JSONArray mids = new JSONArray();
        mids.put(mid);
        mids.put(friendMid);
        contacts.put(contactId, mids);
        params.put("contacts", contacts.toString());
        params.put("limit", "" + limit);
        MethodBeat.o(52962);
        return params;
    }

    public void loadContactInfo(String tid, String contactId, String source) {
        MethodBeat.i(52963);
        RequestParams params = new RequestParams();
        params.put("contact_id", contactId);
        ContactInfoTask task = new ContactInfoTask(params, getContext(), tid, source);
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onContactInfoResult(result));
        task.setRequestMethod(HttpMethod.Get);
        MethodBeat.o(52963);
    }

    private void onContactInfoResult(ContactInfoResult result) {
        MethodBeat.i(53019);
        ContactInfoView view = (ContactInfoView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onContactInfoLoaded(result);
            } else {
                view.onContactInfoFail(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53019);
    }

    public void loadRoleContactInfo(String tid, String contactId, String source) {
        MethodBeat.i(52964);
        RequestParams params = new RequestParams();
        params.put("contact_id", contactId);
        params.putInt("role", 1);
        RoleContactInfoTask task = new RoleContactInfoTask(params, getContext(), tid, source);
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onRoleContactInfoResult(result));
        task.setRequestMethod(HttpMethod.Get);
        MethodBeat.o(52964);
    }

    private void onRoleContactInfoResult(RoleContactInfoResult result) {
        MethodBeat.i(53018);
        RoleContactInfoView view = (RoleContactInfoView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onRoleContactInfoLoaded(result);
            } else {
                view.onRoleContactInfoFail(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53018);
    }

    public void loadRoleList(String tid) {
        MethodBeat.i(52965);
        RequestParams params = new RequestParams();
        params.putInt("role", 1);
        RoleListTask task = new RoleListTask(params, getContext(), tid);
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onRoleListResult(result));
        task.setRequestMethod(HttpMethod.Get);
        MethodBeat.o(52965);
    }

    private void onRoleListResult(RoleListResult result) {
        MethodBeat.i(53017);
        RoleListView view = (RoleListView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onRoleListLoaded(result);
            } else {
                view.onRoleListFail(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53017);
    }

    /**
     * Marks messages as read up to the given mid, without the is_all flag.
     */
    public void setRead(String mid, String contactId) {
        MethodBeat.i(52966);
        setReadState(mid, contactId, false);
        MethodBeat.o(52966);
    }

    public void setReadState(String mid, String contactId, boolean isAll) {
        MethodBeat.i(52967);
        RequestParams params = new RequestParams();
        // The session id is the hash code of the device id string. It can be negative, and two
        // devices can share the same value.
        params.putInt("session_id", DeviceUtils.getDeviceId(YYWCloudOfficeApplication.getInstance()).hashCode());
        params.put("mid", mid);
        params.put("contact_id", contactId);
        // is_all is sent as 1 or 0.
        params.putInt("is_all", isAll ? 1 : 0);
        Logger.d("setRead mid=" + mid);
        SetReadTask task = new SetReadTask(params, getContext());
        task.setKey(contactId);
        task.setRequestMethod(HttpMethod.Post);
        MethodBeat.o(52967);
    }

    public void markLocalRead(String contactId) {
        MethodBeat.i(52968);
        new LocalReadTask(YYWCloudOfficeApplication.getInstance(), contactId).execute();
        MethodBeat.o(52968);
    }

    public void setVoiceRead(String contactId, MessageItem message, String tid) {
        MethodBeat.i(52969);
        RequestParams params = new RequestParams();
        params.put("contact_id", contactId);
        params.put("mid", message.getMid());
        params.put("voice_id", message.getVoiceId());
        params.putInt("role", 1);
        VoiceReadTask task = new VoiceReadTask(params, getContext());
        task.setMessage(message);
        task.setRequestMethod(HttpMethod.Post);
        MethodBeat.o(52969);
    }

    public void saveFilesWithRole(String tid, String contactId, String mid, FileMessage fileMessage, String target, boolean withRole) {
        MethodBeat.i(52970);
        RequestParams params = new RequestParams();
        params.put("file_id", joinFileIds(fileMessage.getFiles()));
        params.put("mid", mid);
        // The target is sent only when it is non-empty. The role flag is added only in the role
        // variant.
        if (!TextUtils.isEmpty(target)) {
            params.put("target", target);
        }
        params.put("contact_id", contactId);
        if (withRole) {
            params.putInt("role", 1);
        }
        FileSaveTask task = new FileSaveTask(params, getContext(), tid, withRole);
        task.setFileMessage(fileMessage);
        task.setKey(contactId);
        task.setTag(mid);
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onFileSaveResult(result));
        task.setRequestMethod(HttpMethod.Post);
        MethodBeat.o(52970);
    }

    private void onFileSaveResult(FileSaveResult result) {
        MethodBeat.i(53016);
        FileSaveView view = (FileSaveView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onFileSaved(result);
            } else {
                view.onFileSaveFail(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53016);
    }

    public void saveFiles(String tid, String contactId, String mid, FileMessage fileMessage, String target) {
        MethodBeat.i(52971);
        saveFilesWithRole(tid, contactId, mid, fileMessage, target, false);
        MethodBeat.o(52971);
    }

    /**
     * Joins each file's id into a comma-separated string. When a file id is empty, the folder id
     * is used in its place. The trailing comma is removed, so files [a, empty id with folder f]
     * give "a,f". An empty list gives "".
     */
    private String joinFileIds(List<FileItem> files) {
        MethodBeat.i(52972);
        StringBuilder builder = new StringBuilder();
        for (FileItem file : files) {
            // fall back to the second id when the file id is missing
            if (!TextUtils.isEmpty(file.getFileId())) {
                builder.append(file.getFileId());
                builder.append(",");
                continue;
            }
            builder.append(file.getFolderId());
            builder.append(",");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        String ids = builder.toString();
        MethodBeat.o(52972);
        return ids;
    }

    /**
     * The unread count is computed locally from the given contacts; no network request is made.
     */
    public void loadUnreadCount(List<RecentContact> contacts) {
        MethodBeat.i(52973);
        Logger.i("message", "getUnreadMsgCount");
        UnreadCountTask task = new UnreadCountTask(getContext());
        task.setContacts(contacts);
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onUnreadCountResult(result));
        task.execute();
        MethodBeat.o(52973);
    }

    private void onUnreadCountResult(UnreadCountResult result) {
        MethodBeat.i(53015);
        UnreadCountView view = (UnreadCountView) getView();
        if (view != null) {
            view.onUnreadCountLoaded(result);
        }
        MethodBeat.o(53015);
    }

    /**
     * Orders the contacts of a search so that recent chat partners come first; the merged result
     * reaches the view through onContactEntityLoaded.
     */
    public void loadRecentContacts(List<RecentContact> contacts, ContactSearchResult2 searchResult) {
        mergeRecentContacts(contacts, searchResult);
    }

    public void mergeRecentContacts(List<RecentContact> contacts, ContactSearchResult2 searchResult) {
        MethodBeat.i(52974);
        RecentContactMergeTask task = new RecentContactMergeTask(getContext(), contacts, searchResult);
        MessagePresenter presenter = this;
        task.setListener(result -> presenter.onContactsMerged(result));
        task.execute();
        MethodBeat.o(52974);
    }

    private void onContactsMerged(ContactSearchResult2 result) {
        MethodBeat.i(53014);
        ContactMessageView view = (ContactMessageView) getView();
        if (view != null) {
            view.onContactEntityLoaded(result);
        }
        MethodBeat.o(53014);
    }

    public void favoriteMessage(String contactId, String mid, MessageItem message, String collectionId, int chatType) {
        MethodBeat.i(52975);
        RequestParams params = new RequestParams();
        params.put("contact_id", contactId);
        params.put("mid", mid);
        // The collection id is sent only when it is non-empty.
        if (!TextUtils.isEmpty(collectionId)) {
            params.put("collection_id", collectionId);
        }
        // Chat type 3 also sends the contact id as "job_chat_contact".
        if (chatType == 3) {
            params.put("job_chat_contact", contactId);
        }
        FavoriteTask task = new FavoriteTask(params, getContext());
        task.setMessage(message);
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onFavoriteResult(result));
        task.setRequestMethod(HttpMethod.Get);
        MethodBeat.o(52975);
    }

    private void onFavoriteResult(FavoriteResult result) {
        MethodBeat.i(53013);
        FavoriteView view = (FavoriteView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onFavorited(result);
            } else {
                view.onFavoriteFail(result, result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53013);
    }

    public void loadEmotionInfo(String tid, PictureMessage message) {
        MethodBeat.i(52976);
        RequestParams params = new RequestParams();
        List<String> hashes = new ArrayList<>();
        hashes.add(message.getHash());
        // The single hash is sent as a JSON list, with the gif flag set to "1".
        params.put("hash_list", MessageUtils.toJsonString(hashes));
        params.put("gif", "1");
        EmotionInfoTask task = new EmotionInfoTask(params, getContext(), message, tid);
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onEmotionInfoResult(result));
        task.setRequestMethod(HttpMethod.Get);
        MethodBeat.o(52976);
    }

    private void onEmotionInfoResult(EmotionInfoResult result) {
        MethodBeat.i(53012);
        EmotionInfoView view = (EmotionInfoView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onEmotionInfoLoaded(result);
            } else {
                view.onEmotionInfoFail(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53012);
    }

    public void loadScreenShotNoticeFailMessages() {
        MethodBeat.i(52977);
        Logger.d("getScreenShotNoticeFailMsgs begin");
        ScreenShotNoticeTask task = new ScreenShotNoticeTask(getContext());
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onScreenShotNoticeResult(result));
        task.execute();
        MethodBeat.o(52977);
    }

    private void onScreenShotNoticeResult(ScreenShotNoticeResult result) {
        MethodBeat.i(53011);
        Logger.d("getScreenShotNoticeFailMsgs finish");
        ScreenShotNoticeView view = (ScreenShotNoticeView) getView();
        if (view != null) {
            view.onScreenShotNoticeLoaded(result);
        }
        MethodBeat.o(53011);
    }

    public void cleanMessages(String contactId) {
        MethodBeat.i(52978);
        RequestParams params = new RequestParams();
        params.put("contact_id", contactId);
        params.putInt("clean", 1);
        CleanMessagesTask task = new CleanMessagesTask(params, getContext());
        task.setKey(contactId);
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onCleanResult(result));
        task.setRequestMethod(HttpMethod.Post);
        MethodBeat.o(52978);
    }

    private void onCleanResult(ClearResult result) {
        MethodBeat.i(53010);
        ClearMessagesView view = (ClearMessagesView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                // The same success text is used for both single-contact and group clears.
                view.onClearSuccess(getContext().getString(R.string.adh));
            } else {
                view.showError(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53010);
    }

    public void clearGroupMessages(String tid) {
        MethodBeat.i(52979);
        // When there is no network, a toast is shown and nothing is sent, so no result callback
        // ever arrives.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showNoNetwork(getContext());
            MethodBeat.o(52979);
            return;
        }
        RequestParams params = new RequestParams();
        params.put("tid", tid);
        ClearGroupMessagesTask task = new ClearGroupMessagesTask(params, getContext(), tid);
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onClearGroupResult(result));
        task.setRequestMethod(HttpMethod.Post);
        MethodBeat.o(52979);
    }

    private void onClearGroupResult(ClearResult result) {
        MethodBeat.i(53009);
        ClearMessagesView view = (ClearMessagesView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onClearSuccess(getContext().getString(R.string.adh));
            } else {
                view.showError(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53009);
    }

    public void verifyCode(String tid, int type, String code, String useCode, String sha) {
        MethodBeat.i(52980);
        RequestParams params = new RequestParams();
        params.putInt("type", type);
        // Type 1 sends the code and the use code. Every other type sends only the sha.
        if (type == 1) {
            params.put("code", code);
            params.put("use_code", useCode);
        } else {
            params.put("sha", sha);
        }
        VerifyCodeTask task = new VerifyCodeTask(params, getContext(), tid);
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onVerifyCodeResult(result));
        task.setRequestMethod(HttpMethod.Post);
        MethodBeat.o(52980);
    }

    private void onVerifyCodeResult(VerifyCodeResult result) {
        MethodBeat.i(53008);
        VerifyCodeView view = (VerifyCodeView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onVerifyCodeResult(result);
            } else {
                view.onVerifyCodeFail(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53008);
    }

    public void loadLastContactsTopics() {
        MethodBeat.i(52981);
        LastTopicsTask task = new LastTopicsTask(getContext());
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onLastTopicsResult(result));
        task.execute();
        MethodBeat.o(52981);
    }

    private void onLastTopicsResult(LastTopicsResult result) {
        MethodBeat.i(53007);
        LastTopicsView view = (LastTopicsView) getView();
        Logger.d("getLastContactsTopics result callback");
        if (view != null) {
            view.onLastTopicsLoaded(result);
        }
        MethodBeat.o(53007);
    }

    /**
     * The role is sent only when it is 1, but the task always gets the raw value.
     */
    public void deleteMessages(String contactId, String mids, int role) {
        MethodBeat.i(52982);
        RequestParams params = new RequestParams();
        params.put("contact_id", contactId);
        params.put("mids", mids);
        if (role == 1) {
            params.putInt("role", role);
        }
        DeleteMessagesTask task = new DeleteMessagesTask(params, getContext(), mids, contactId);
        task.setRole(role);
        task.setRequestMethod(HttpMethod.Post);
        MethodBeat.o(52982);
    }

    public void clearLocalContact(String contactId) {
        MethodBeat.i(52983);
        new LocalContactCleanTask(getContext(), contactId).execute();
        MethodBeat.o(52983);
    }

    public void loadGroupLocal(String gid) {
        MethodBeat.i(52984);
        GroupLocalTask task = new GroupLocalTask(getContext(), gid);
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onGroupLocalResult(result));
        task.execute();
        MethodBeat.o(52984);
    }

    private void onGroupLocalResult(GroupLocalResult result) {
        MethodBeat.i(53006);
        GroupLocalView view = (GroupLocalView) getView();
        if (view != null) {
            view.onGroupLocalLoaded(result);
        }
        MethodBeat.o(53006);
    }

    public void loadGroupLocalForMessage(String gid, BaseMessage message) {
        MethodBeat.i(52985);
        GroupLocalTask task = new GroupLocalTask(getContext(), gid);
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onGroupLocalMessageResult(gid, message, result));
        task.execute();
        MethodBeat.o(52985);
    }

    private void onGroupLocalMessageResult(String gid, BaseMessage message, GroupLocalResult result) {
        MethodBeat.i(53005);
        GroupLocalMessageView view = (GroupLocalMessageView) getView();
        if (view != null) {
            view.onGroupLocalLoaded(result, gid, message);
        }
        MethodBeat.o(53005);
    }

    /**
     * Uses the same local unread task as loadLocalUnread, but reports only a yes/no state.
     */
    public void checkLocalUnread(String contactId, String mid) {
        MethodBeat.i(52986);
        LocalUnreadTask task = new LocalUnreadTask(getContext());
        task.setContactId(contactId);
        task.setMid(mid);
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onUnreadStateResult(result));
        task.execute();
        MethodBeat.o(52986);
    }

    private void onUnreadStateResult(LocalUnreadResult result) {
        MethodBeat.i(53004);
        UnreadStateView view = (UnreadStateView) getView();
        if (view != null) {
            // The view is told only whether at least one unread message exists, not how many.
            view.onUnreadStateChanged(result.getCount() > 0);
        }
        MethodBeat.o(53004);
    }

    /**
     * Returns the given name unchanged, except in group chats that have member names enabled.
     * There, the group member's name is used: the current user's entry for their own messages, or
     * the sender's entry otherwise. If the member is not found, the given name is kept.
     */
    public String getDisplayName(String name, String contactId, ChatMessage3 message) {
        MethodBeat.i(52987);
        if (MessageUtils.getMessageType(contactId) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            Tgroup group = TgroupManager.getInstance().getGroup(contactId);
            if (group != null && group.isMemberNameEnabled()) {
                TgroupMember member = TgroupManager.getInstance()
                        .getMember(contactId, message.isMine() ? YYWCloudOfficeApplication.getInstance().getAccount().getUserId() : message.getFromUid());
                if (member != null) {
                    name = member.getName();
                }
            }
        }
        MethodBeat.o(52987);
        return name;
    }

    public void sendReply(ChatMessage3 message) {
        MethodBeat.i(52988);
        sendReplyWithParam(message, false);
        MethodBeat.o(52988);
    }

    /**
     * If building or sending the reply throws, the message is marked with send state 2 and an
     * error text. It is then saved locally and a change is broadcast, so the UI shows it as failed
     * rather than pending.
     */
    public void sendReplyWithOptions(ChatMessage3 message, boolean option, boolean extraOption) {
        MethodBeat.i(52989);
        try {
            TraceLog.write(11,
                    "reply msg begin send msg primary key id=" + message.getId() + " , time=" + System.currentTimeMillis());
            RequestParams params = MessageUtils.buildReplyParams(message, option);
            new ReplyMsgTask(params, getContext(), message, message.getTid(), extraOption).setMethod(HttpMethod.Post);
            TraceLog.write(11,
                    "reply msg end send msg primary key id=" + message.getId() + " , time=" + System.currentTimeMillis());
        } catch (Exception e) {
            message.setSendState(2);
            message.setErrorMessage(getContext().getString(R.string.c26));
            MessageStore.getInstance().saveMessage(message);
            MessageEventDispatcher.postMessage(message);
            TraceLog.write(11,
                    "reply msg primary key id=" + message.getId() + " , time=" + System.currentTimeMillis() + " e="
                    + e.toString());
        }
        MethodBeat.o(52989);
    }

    public void sendReplyWithParam(ChatMessage3 message, boolean option) {
        MethodBeat.i(52990);
        sendReplyWithOptions(message, option, false);
        MethodBeat.o(52990);
    }

    public void loadResume(String resumeId, String tid) {
        MethodBeat.i(52991);
        RequestParams params = new RequestParams();
        params.put("resume_id", resumeId);
        ResumeTask task = new ResumeTask(params, getContext(), tid);
        Action0 startAction = () -> onResumeAction();
        MessagePresenter presenter = this;
        Action1 onNext = (Action1<ResumeResult>) result -> presenter.onResumeResult(result);
        Action1 onError = (Action1<Throwable>) e -> presenter.onResumeError(e);
        // The request runs on the io scheduler and results are delivered on the main thread. The
        // subscription is registered so the presenter can manage it along with its other
        // subscriptions.
        addSubscription(task.getObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(startAction).subscribe(onNext, onError));
        MethodBeat.o(52991);
    }

    private void onResumeResult(ResumeResult result) {
        MethodBeat.i(53003);
        ResumeView view = (ResumeView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onResumeLoaded(result);
            } else {
                view.onResumeFail(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53003);
    }

    /**
     * Errors are reported only when the parser turns them into a ResumeResult. Any other throwable
     * is dropped without informing the view.
     */
    private void onResumeError(Throwable e) {
        MethodBeat.i(53002);
        ResumeView view = (ResumeView) getView();
        if (view != null) {
            Object parsed = ErrorParser.parse(e);
            if (parsed != null && parsed instanceof ResumeResult) {
                ResumeResult result = (ResumeResult) parsed;
                view.onResumeFail(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53002);
    }

    public void answerResume(String userId, String tid, String answer, int resumeId) {
        MethodBeat.i(52992);
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("answer", answer);
        params.putInt("resume_id", resumeId);
        ResumeAnswerTask task = new ResumeAnswerTask(params, getContext(), tid);
        Action0 startAction = () -> onAnswerAction();
        MessagePresenter presenter = this;
        Action1 onNext = (Action1<ResumeResult>) result -> presenter.onAnswerResult(result);
        Action1 onError = (Action1<Throwable>) e -> presenter.onAnswerError(e);
        addSubscription(task.getObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(startAction).subscribe(onNext, onError));
        MethodBeat.o(52992);
    }

    private void onAnswerResult(ResumeResult result) {
        MethodBeat.i(53001);
        ResumeView view = (ResumeView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onResumeLoaded(result);
            } else {
                view.onResumeFail(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53001);
    }

    /**
     * Same rule as the resume error handler: only a parsed ResumeResult reaches the view.
     */
    private void onAnswerError(Throwable e) {
        MethodBeat.i(53000);
        ResumeView view = (ResumeView) getView();
        if (view != null) {
            // ErrorParser may return something other than a ResumeResult; those are ignored.
            Object parsed = ErrorParser.parse(e);
            if (parsed != null && parsed instanceof ResumeResult) {
                ResumeResult result = (ResumeResult) parsed;
                view.onResumeFail(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(53000);
    }

    /**
     * Ids are sent as numbers here. The gid is also passed to the task as a string.
     */
    /**
     * Loads the users who already talked with the candidate of a recruit chat; the answer goes to
     * the attached ForwardMessageView.
     */
    public void loadContactedUsers(int tid, int gid) {
        RequestParams params = new RequestParams();
        params.putInt("tid", tid);
        params.putInt("gid", gid);
        com.melverel.cloudoffice.UI.Message.business.TextResultLoader loader = new com.melverel.cloudoffice.UI.Message.business.TextResultLoader(params, getContext(), String.valueOf(gid));
        loader.setCallback(result -> {
            if (getView() instanceof com.melverel.cloudoffice.UI.Message.b.callbacks.ForwardMessageView) {
                com.melverel.cloudoffice.UI.Message.b.callbacks.ForwardMessageView view = (com.melverel.cloudoffice.UI.Message.b.callbacks.ForwardMessageView) getView();
                if (result.isSuccess()) {
                    view.onMailLoaded(result);
                } else {
                    view.showError(result.getCode(), result.getMessage());
                }
            }
        });
        loader.execute(HttpMethod.Get);
    }

    public void loadGroupInfo(int contactId, int gid) {
        MethodBeat.i(52993);
        RequestParams params = new RequestParams();
        params.putInt("contact_id", contactId);
        params.putInt("gid", gid);
        GroupInfoTask task = new GroupInfoTask(params, getContext(), String.valueOf(gid));
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onGroupInfoResult(result));
        task.setRequestMethod(HttpMethod.Get);
        MethodBeat.o(52993);
    }

    private void onGroupInfoResult(GroupInfoResult result) {
        MethodBeat.i(52999);
        GroupInfoView view = (GroupInfoView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onGroupInfoLoaded(result);
            } else {
                view.showError(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(52999);
    }

    /**
     * 抓取链接的标题、摘要和图片，结果交给 ReadMessageView
     */
    public void updateContent(String link) {
        RequestParams params = new RequestParams();
        params.put("url", link);
        UrlLoader loader = new UrlLoader(params, getContext());
        MessagePresenter presenter = this;
        loader.start(result -> presenter.onLinkCrawled(result));
    }

    private void onLinkCrawled(CrawlMediaResponse result) {
        ReadMessageView view = (ReadMessageView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onReplyLoaded(result.getMedia());
            } else {
                view.showError(result.getCode(), result.getMessage());
            }
        }
    }

    public void checkContent(String content) {
        MethodBeat.i(52994);
        RequestParams params = new RequestParams();
        params.put("content", content);
        ContentCheckTask task = new ContentCheckTask(params, getContext());
        MessagePresenter presenter = this;
        task.setResultListener(result -> presenter.onContentCheckResult(result));
        // Notification is turned off for this check, and the result goes only to the view.
        task.setNotify(false);
        task.setRequestMethod(HttpMethod.Post);
        MethodBeat.o(52994);
    }

    private void onContentCheckResult(ContentCheckResult result) {
        MethodBeat.i(52998);
        ContentCheckView view = (ContentCheckView) getView();
        if (view != null) {
            if (result.isSuccess()) {
                view.onContentChecked(result.getData());
            } else {
                view.showError(result.getCode(), result.getMessage());
            }
        }
        MethodBeat.o(52998);
    }

    /**
     * Downloads the voice of a collected message (by message id, or by voice URL for a quoted
     * voice); the result goes to the attached BookmarkView, success and error apart.
     */
    public void loadCollectionMessages(String contactId, String mid, com.melverel.cloudoffice.UI.Message.entity.MsgVoice voice, String collectionId, int position) {
        RequestParams params = new RequestParams();
        params.put("contact_id", contactId);
        params.put("mid", mid);
        params.put("collection_id", collectionId);
        com.melverel.cloudoffice.UI.Message.business.VoiceDownloadBusiness business = new com.melverel.cloudoffice.UI.Message.business.VoiceDownloadBusiness(params, getContext());
        business.setVoice(voice);
        business.setCallback(result -> {
            if (getView() instanceof com.melverel.cloudoffice.UI.Message.b.callbacks.BookmarkView) {
                com.melverel.cloudoffice.UI.Message.b.callbacks.BookmarkView view = (com.melverel.cloudoffice.UI.Message.b.callbacks.BookmarkView) getView();
                if (result.isSuccess()) {
                    view.onVoiceLoaded(result);
                } else {
                    view.onVoiceLoadError(result, result.getErrorCode(), result.getErrorMessage());
                }
            }
        });
        business.execute(HttpMethod.Get);
    }

    public void uploadVoice(String contactId, String mid, String voiceId, float duration, String indexId, String fromMid, boolean withRole, String taskId) {
        MethodBeat.i(52995);
        RequestParams params = new RequestParams();
        params.put("contact_id", contactId);
        params.put("mid", mid);
        params.put("voice_id", voiceId);
        params.putDouble("duration", duration);
        params.put("cbnmsg_index_id", indexId);
        params.put("cbnmsg_from_mid", fromMid);
        params.put("task_id", taskId);
        // The role is sent only when withRole is true, and then it is always 1.
        if (withRole) {
            params.putInt("role", 1);
        }
        VoiceUploadTask task = new VoiceUploadTask(params, getContext());
        task.setKey(contactId);
        task.setTag(mid);
        task.upload();
        MethodBeat.o(52995);
    }

    public void markRemindRead(Context context, String contactId, String tid, List<ChatMessage3> messages) {
        MethodBeat.i(52996);
        // Only messages that are both selected and sent by this user are included. The set drops
        // duplicate mids. If nothing matches, the mid parameter is an empty string.
        Set mids = new HashSet<>();
        for (ChatMessage3 message : messages) {
            if (message.isSelected() && message.isMine()) {
                mids.add(message.getMid());
            }
        }
        RemindReadTask task = new RemindReadTask(context);
        // Every "T" is removed from the tid, not only a leading one.
        task.addParam("tid", tid.replaceAll("T", ""));
        task.addParam("mid", TextUtils.join(",", mids));
        task.setRequestMethod(HttpMethod.Get);
        MethodBeat.o(52996);
    }

    public void accessSetting(Context context, String key, String value) {
        MethodBeat.i(52997);
        SettingTask task = new SettingTask(context);
        task.addParam("key", key);
        String action;
        // an empty value reads the setting, anything else writes it
        if (TextUtils.isEmpty(value)) {
            action = "get";
            task.setReadOnly(true);
        } else {
            action = "set";
            task.addParam("value", value);
        }
        task.addParam("ac", action);
        task.setRequestMethod(HttpMethod.Get);
        MethodBeat.o(52997);
    }

    private static void onAnswerAction() {}

    private static void onResumeAction() {}

    public void preloadMessages(String tid, String contactId, int unreadCount, boolean refresh) {}

}
