package com.melverel.cloudoffice.UI.Message.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Message.business.ChatHistoryBusiness;
import com.melverel.cloudoffice.UI.Message.business.ChatMessageBusiness;
import com.melverel.cloudoffice.UI.Message.business.FavoriteCancelRequest;
import com.melverel.cloudoffice.UI.Message.business.GetGroupMemberBusiness;
import com.melverel.cloudoffice.UI.Message.business.GetMessageDetailsBusiness;
import com.melverel.cloudoffice.UI.Message.business.GetScrollDataMessageDetailsBusiness;
import com.melverel.cloudoffice.UI.Message.business.GroupMessageDetailDbBusiness;
import com.melverel.cloudoffice.UI.Message.business.IdListBusiness;
import com.melverel.cloudoffice.UI.Message.business.MessageListBusiness;
import com.melverel.cloudoffice.UI.Message.business.MessageScrollBusiness;
import com.melverel.cloudoffice.UI.Message.business.MessageSearchBusiness;
import com.melverel.cloudoffice.UI.Message.business.ReplyTextSubTask;
import com.melverel.cloudoffice.UI.Message.business.TgroupDetailExtraBusiness;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MessageSearchResult;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ImageMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.LoadingView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MailMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageDetailCallback;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageEditView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageListCallback;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageSearchView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageTextCallback;
import com.melverel.cloudoffice.UI.Message.b.callbacks.NoteMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ReplyMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ReportMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.UrlPreviewView;
import com.melverel.cloudoffice.UI.Message.model.CodeIdResult;
import com.melverel.cloudoffice.UI.Message.model.ChatLogGroupResult;
import com.melverel.cloudoffice.UI.Message.model.ChatLogMoreResult;
import com.melverel.cloudoffice.UI.Message.model.FailMessageCountResult;
import com.melverel.cloudoffice.UI.Message.model.ItemListResponse;
import com.melverel.cloudoffice.UI.Message.model.StringResult;
import com.melverel.cloudoffice.UI.Message.model.TakeBackResult;
import com.melverel.cloudoffice.UI.Message.model.GroupMessageListResult;
import com.melverel.cloudoffice.UI.Message.model.MessageListCountHolder;
import com.melverel.cloudoffice.UI.Message.model.MessageListHolder;
import com.melverel.cloudoffice.UI.Message.model.MessageListResponse;
import com.melverel.cloudoffice.UI.Message.model.MessageListResult;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactResponse;
import com.melverel.cloudoffice.UI.Message.model.ScrollMessageListResult;
import com.melverel.cloudoffice.UI.Message.model.UnreadCountResponse;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;

import android.text.TextUtils;
import com.melverel.cloudoffice.UI.File.presenter2.FileRequests;
import com.melverel.cloudoffice.UI.Message.business.FileSaveTask;
import com.melverel.cloudoffice.UI.Message.business.ForwardSendTask;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.b.callbacks.FileSaveView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ForwardView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request builds its own parameters and casts getView() to the callback type its result
 * needs, so the attached view must implement every interface it triggers.
 */
public class MessageApiPresenter extends MessagePresenter {
    public void updateGroupMessages(String groupId, String mids, int chatType) {
        MethodBeat.i(53211);
        RequestParams params = new RequestParams();
        params.put("contact_id", groupId);
        params.put("mids", mids);
        // The role is sent only when chatType is 1; for any other type the parameter is left out.
        if (chatType == 1) {
            params.putInt("role", chatType);
        }

        new IdListBusiness(params, getContext(), mids, groupId, chatType).executeRequest(HttpMethod.Post);
        MethodBeat.o(53211);
    }

    @Override
    public void loadContactSessions(String baseUrl, String uid, String lastId, String messageType, int unread, int limit, int order) {
        MethodBeat.i(53212);
        try {
            // The limit and order arguments are passed to buildMessageParams in a different
            // position than this method's own parameter order, and unread goes in as keepType.
            GetMessageDetailsBusiness business = new GetMessageDetailsBusiness(buildMessageParams(uid, lastId, messageType, limit, order, unread), getContext(), baseUrl);
            business.resolveHost(uid);
            business.toTestDomain(baseUrl);
            business.setCallback(result -> onMembersLoaded((MessageListResponse) result));
            business.execute(HttpMethod.Get);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(53212);

    }

    private void onMembersLoaded(MessageListResponse messageListResponse) {
        MethodBeat.i(53240);
        MessageTextCallback callback = (MessageTextCallback) getView();
        if (callback != null) {
            if (messageListResponse.isSuccess()) {
                callback.onTextLoaded(messageListResponse);
            } else {
                callback.onTextLoadFailed(messageListResponse.getErrorCode(), messageListResponse.getErrorMessage());
            }
        }
        MethodBeat.o(53240);
    }

    @Override
    public void loadRecentTopics(String baseUrl, String uid, int unread) {
        MethodBeat.i(53213);
        GroupMessageDetailDbBusiness business = new GroupMessageDetailDbBusiness(getContext());
        business.setGroupId(uid);
        business.setMessageType(1);
        // The lambda captures uid, unread and baseUrl so the follow-up network request can be
        // built once the database result arrives.
        business.setListener(result -> onUnreadLoaded(uid, unread, baseUrl, (ItemListResponse) result));
        business.execute();
        MethodBeat.o(53213);

    }

    /**
     * The cached list is delivered first, success or failure, and only then is the network detail
     * request sent; nothing is sent if no view is attached.
     */
    private void onUnreadLoaded(String uid, int unread, String baseUrl, ItemListResponse groupMessageListResult) {
        MethodBeat.i(53238);
        MessageListCallback callback = (MessageListCallback) getView();
        if (callback != null) {
            if (groupMessageListResult.isSuccess()) {
                callback.onListLoaded(groupMessageListResult);
            } else {
                callback.onListLoadFailed(groupMessageListResult.getErrorCode(), groupMessageListResult.getErrorMessage());
            }
            try {
                // lastId and messageType are both "0" here, limit is ChatMessage3.TYPE_DEFAULT and
                // order is 0.
                GetMessageDetailsBusiness business = new GetMessageDetailsBusiness(buildMessageParams(uid, "0", "0", ChatMessage3.TYPE_DEFAULT, 0, unread), getContext(), baseUrl);
                business.resolveHost(uid);
                business.toTestDomain(baseUrl);
                business.setCallback(result -> onContactSessionsResult((MessageListResponse) result));
                business.execute(HttpMethod.Get);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MethodBeat.o(53238);
    }

    private void onContactSessionsResult(MessageListResponse response) {
        MethodBeat.i(53239);
        MessageTextCallback callback = (MessageTextCallback) getView();
        if (callback != null) {
            if (response.isSuccess()) {
                callback.onTextLoaded(response);
            } else {
                callback.onTextLoadFailed(response.getErrorCode(), response.getErrorMessage());
            }
        }
        MethodBeat.o(53239);
    }


    public void loadCountInfo(String baseUrl, String uid) {
        MethodBeat.i(53214);
        GroupMessageDetailDbBusiness business = new GroupMessageDetailDbBusiness(getContext());
        business.setGroupId(uid);
        business.setMessageType(1);
        business.setListener(result -> onCountLoaded((ItemListResponse) result));
        business.execute();
        MethodBeat.o(53214);
    }


    private void onCountLoaded(ItemListResponse response) {
        MethodBeat.i(53237);
        MessageListCallback callback = (MessageListCallback) getView();
        if (callback != null) {
            if (response.isSuccess()) {
                callback.onListLoaded(response);
            } else {
                callback.onListLoadFailed(response.getErrorCode(), response.getErrorMessage());
            }
        }
        MethodBeat.o(53237);
    }

    public void loadFileMessages(String baseUrl, String uid, String lastId, int chatType) {
        MethodBeat.i(53215);
        try {
            // chatType is passed in the limit position, and order and keepType are 0, so unread is
            // sent as 0.
            MessageListBusiness messageListBusiness = new MessageListBusiness(buildMessageParams(uid, lastId, "0", chatType, 0, 0), getContext(), uid, baseUrl);
            messageListBusiness.setType(1);
            messageListBusiness.setCallback(this::onFileMessagesResult);
            messageListBusiness.execute(HttpMethod.Get);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MethodBeat.o(53215);

    }

    private void onFileMessagesResult(MessageListResult response) {
        MethodBeat.i(53236);
        ReplyMessageView callback = (ReplyMessageView) getView();
        if (callback != null) {
            if (response.isSuccess()) {
                callback.onChatGroupLoaded(new ChatLogGroupResult(response.getMessages()));
            } else {
                callback.onChatGroupLoadFailed(response.getErrorCode(), response.getErrorMessage());
            }
        }
        MethodBeat.o(53236);
    }

    public void clearCacheFor(String uid) {
        MethodBeat.i(53216);
        ChatHistoryBusiness business = new ChatHistoryBusiness(YYWCloudOfficeApplication.getInstance(), uid);
        business.setChatType(1);
        business.execute();
        MethodBeat.o(53216);
    }


    /**
     * keepType only decides the unread flag: 99 or more sends unread=1, anything lower sends 0.
     * For example, keepType 99 gives 1 and keepType 5 gives 0.
     */
    @Override
    protected RequestParams buildMessageParams(String contactId, String lastId, String messageType, int limit, int order, int keepType) throws JSONException {
        MethodBeat.i(53217);
        RequestParams params = new RequestParams();
        params.put("order", order + "");
        params.putInt("unread", keepType >= 99 ? 1 : 0);

        // the contact id maps to [lastId, messageType]
        JSONObject jsonObject = new JSONObject();
        // The contacts value is a JSON object keyed by contactId. For example, contact "42" with
        // lastId "0" and type "0" becomes {"42":["0","0"]}.
        JSONArray jsonArray1 = new JSONArray();
        jsonArray1.put(lastId);
        jsonArray1.put(messageType);
        jsonObject.put(contactId, jsonArray1);
        params.put("contacts", jsonObject.toString());
        params.put("limit", limit + "");
        // Role is always sent as the string "1", whatever the chat type.
        params.put("role", "1");
        MethodBeat.o(53217);
        return params;
    }

    public void syncMessages(String baseUrl, String uid, String lastId) {
        MethodBeat.i(53218);
        // Starts a local search and a network scroll request together; their results reach two
        // different callbacks, in no fixed order.
        MessageSearchBusiness messageSearchBusiness = new MessageSearchBusiness(getContext());
        messageSearchBusiness.setGroupId(uid);
        messageSearchBusiness.setKeyword(lastId);
        messageSearchBusiness.setPageType(1);
        messageSearchBusiness.setListener(this::onSyncMessagesResult);
        messageSearchBusiness.execute();

        try {
            GetScrollDataMessageDetailsBusiness business = new GetScrollDataMessageDetailsBusiness(buildMessageParams(uid, lastId, "0", ChatMessage3.TYPE_DEFAULT, 0, 0), getContext(), baseUrl);
            // Unlike the other detail requests, resolveHost gets baseUrl and toTestDomain gets uid
            // here.
            business.resolveHost(baseUrl);
            business.toTestDomain(uid);
            business.setCallback(result -> onSyncMessagesError((GroupMessageListResult) result));
            business.execute(HttpMethod.Get);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(53218);

    }

    private void onSyncMessagesResult(MessageListHolder holder) {
        MethodBeat.i(53235);
        NoteMessageView callback = (NoteMessageView) getView();
        if (callback != null) {
            if (holder.isSuccess()) {
                callback.showMessage(new com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2(1, holder.getMessage()));
            } else {
                callback.onMessageLoadFailed(holder.getErrorCode(), holder.getErrorMessage());
            }
        }
        MethodBeat.o(53235);

    }

    private void onSyncMessagesError(GroupMessageListResult response) {
        MethodBeat.i(53234);
        MailMessageView callback = (MailMessageView) getView();
        if (callback != null) {
            if (response.isSuccess()) {
                callback.onSortChanged(new ChatLogMoreResult(response.getMessages(), response.isInvalid()));
            } else {
                callback.showError8(response.getErrorCode(), response.getErrorMessage());

            }
        }
        MethodBeat.o(53234);

    }

    public void markRead(String baseUrl, String uid, String lastId, boolean contact) {
        MethodBeat.i(53219);
        MessageScrollBusiness messageScrollBusiness = new MessageScrollBusiness(getContext());
        messageScrollBusiness.setGroupId(uid);
        messageScrollBusiness.setLastMessageId(lastId);
        messageScrollBusiness.setLoadAll(contact);
        // Only one message is requested per page here.
        messageScrollBusiness.setPageSize(1);
        messageScrollBusiness.setListener(this::onMarkReadResult);
        messageScrollBusiness.execute();
        MethodBeat.o(53219);

    }

    /**
     * The holder reaches the view without a success check, so a failed result is delivered the
     * same way as a successful one.
     */
    private void onMarkReadResult(MessageListCountHolder chatMessageCountHolder) {
        MethodBeat.i(53233);
        ReportMessageView callback = (ReportMessageView) getView();
        if (callback != null) {
            callback.onTopicLoaded(chatMessageCountHolder);
        }
        MethodBeat.o(53233);

    }

    @Override
    public void updateMessageMid(String uid, String lastId) {
        MethodBeat.i(53220);
        RequestParams params = new RequestParams();
        params.put("mid", lastId);
        params.put("contact_id", uid);
        params.putInt("role", 1);

        TgroupDetailExtraBusiness tgroupDetailExtraBusiness = new TgroupDetailExtraBusiness(params, getContext());
        tgroupDetailExtraBusiness.setMessageId(lastId);
        tgroupDetailExtraBusiness.setCallback(result -> onUpdateMidResult((StringResult) result));
        tgroupDetailExtraBusiness.execute(HttpMethod.Post);
        MethodBeat.o(53220);

    }

    private void onUpdateMidResult(StringResult codeIdResult) {
        MethodBeat.i(53232);
        UrlPreviewView callback = (UrlPreviewView) getView();
        if (callback != null) {
            if (codeIdResult.isSuccess()) {
                callback.onShareTargetLoaded(toTakeBackResult(codeIdResult));
            } else {
                callback.onShareTargetLoadFailed(codeIdResult.getErrorCode(), codeIdResult.getErrorMessage());
            }
        }
        MethodBeat.o(53232);

    }

    @Override
    public void searchMessages(String baseUrl, String uid, int messageType, String lastId) {
        MethodBeat.i(53221);
        RequestParams params = new RequestParams();
        // The messageType argument is sent as the "start" parameter.
        params.putInt("start", messageType);
        params.put("contact_id", uid);
        params.putInt("role", 1);
        // Newlines in the keyword become spaces, so a multi-line query is sent as a single line.
        params.put("keyword", lastId.replaceAll("\n", " "));

        ReplyTextSubTask task = new ReplyTextSubTask(params, getContext(), baseUrl, uid);
        task.setResultListener(this::onSearchByTypeResult);
        task.execute(HttpMethod.Get);
        MethodBeat.o(53221);

    }

    private TakeBackResult toTakeBackResult(StringResult result) {
        TakeBackResult takeBack = new TakeBackResult();
        takeBack.text = result.text;
        return takeBack;
    }

    private void onSearchByTypeResult(com.melverel.cloudoffice.UI.Message.entity.MessageListResponse response) {
        MethodBeat.i(53231);
        MessageSearchView callback = (MessageSearchView) getView();
        if (callback != null) {
            if (response.isSuccess()) {
                callback.onSearchResult(response);
            } else {
                callback.showError(response.getErrorCode(), response.getErrorMessage());
            }
        }
        MethodBeat.o(53231);

    }

    public void loadMemberMessages(String type, String url, String uid) {
        MethodBeat.i(53222);
        RequestParams params = new RequestParams();
        // The contact_id sent is the url argument; the uid and type are handed to the business
        // object instead.
        params.put("contact_id", url);

        GetGroupMemberBusiness getGroupMemberBusiness = new GetGroupMemberBusiness(params, getContext(), type, uid);
        getGroupMemberBusiness.setCallback(result -> onContactRolesResult((RecentContactResponse) result));
        getGroupMemberBusiness.execute(HttpMethod.Get);
        MethodBeat.o(53222);

    }

    private void onContactRolesResult(RecentContactResponse response) {
        MethodBeat.i(53230);
        ImageMessageView callback = (ImageMessageView) getView();
        if (callback != null) {
            if (response.isSuccess()) {
                callback.onRecallItemLoaded(response);
            } else {
                callback.showError4(response.getErrorCode(), response.getErrorMessage());

            }
        }
        MethodBeat.o(53230);

    }

    public void setRead(String messageId, String sessionId, int muteType, boolean read) {
        MethodBeat.i(53223);

        RequestParams params = new RequestParams();
        // session_id is the hashCode of the session key, so it can be negative and is not unique
        // to one session.
        params.putInt("session_id", DisplayUtil.getSessionKey(YYWCloudOfficeApplication.getInstance()).hashCode());
        params.put("mid", messageId);
        params.put("contact_id", sessionId);
        params.putInt("role", 1);
        // is_all is 1 when read is true and 0 otherwise.
        params.putInt("is_all", read ? 1 : 0);

        Logger.debug("setRead mid=" + messageId);

        // No listener is set, so the view is never told how this request turned out.
        FavoriteCancelRequest request = new FavoriteCancelRequest(params, getContext());
        request.setContactId(sessionId);
        request.setMuteType(muteType);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(53223);

    }

    public void loadUnreadSummary(String sessionId) {
        MethodBeat.i(53224);
        ChatMessageBusiness business = new ChatMessageBusiness(getContext(), sessionId);
        business.setSessionType(1);
        business.setListener(result -> onUnreadSummaryResult((UnreadCountResponse) result));
        business.execute();
        MethodBeat.o(53224);
    }

    private void onUnreadSummaryResult(UnreadCountResponse response) {
        MethodBeat.i(53229);
        MessageDetailCallback callback = (MessageDetailCallback) getView();
        if (callback != null) {
            callback.onDetailLoaded(new FailMessageCountResult(response.getCount()));
        }
        MethodBeat.o(53229);
    }

    public void loadSummaryForMessage(String sessionId, ChatMessage3 message) {
        MethodBeat.i(53225);
        ChatMessageBusiness business = new ChatMessageBusiness(getContext(), sessionId);
        business.setSessionType(1);
        // sessionId and message are captured so the view can match the result to the message it
        // belongs to.
        business.setListener(result -> onSummaryResult(sessionId, message, (UnreadCountResponse) result));
        business.execute();
        MethodBeat.o(53225);
    }

    private void onSummaryResult(String sessionId, ChatMessage3 message, UnreadCountResponse response) {
        MethodBeat.i(53228);
        MessageEditView callback = (MessageEditView) getView();
        if (callback != null) {
            callback.onForwardSent(response, sessionId, message);
        }
        MethodBeat.o(53228);
    }

    public void loadSessionState(String sessionId, String lastId) {
        MethodBeat.i(53226);
        MessageScrollBusiness scrollBusiness = new MessageScrollBusiness(getContext());
        scrollBusiness.setGroupId(sessionId);
        scrollBusiness.setLastMessageId(lastId);
        scrollBusiness.setPageSize(1);
        scrollBusiness.setListener(this::onSessionStateResult);
        scrollBusiness.execute();
        MethodBeat.o(53226);

    }

    private void onSessionStateResult(MessageListCountHolder holder) {
        MethodBeat.i(53227);
        LoadingView callback = (LoadingView) getView();
        if (callback != null) {
            // The loading indicator is visible only while the count is greater than zero.
            callback.setLoadingVisible(holder.getCount() > 0);
        }
        MethodBeat.o(53227);

    }

    /**
     * Downloads a file attachment of a chat message; gid is the group of a group chat, null otherwise.
     */
    public void downloadAttachment(String chatId, PictureMessage attachment, String gid) {
        if (attachment == null) {
            return;
        }
        FileRequests.requestFileDownload(attachment.getFileId(), gid, null, getContext(), true);
    }

    /**
     * Downloads the file of a message into path (the default download folder when empty).
     */
    public void downloadFile(String chatId, String mid, String fileId, String fileName, String path, String cid, boolean autoRename, String taskToken) {
        Logger.debug("downloadFile mid=" + mid + " name=" + fileName + " token=" + taskToken);
        FileRequests.requestFileDownload(fileId, TextUtils.isEmpty(cid) ? null : cid, TextUtils.isEmpty(path) ? null : path, getContext(), autoRename);
    }

    /**
     * Forwards message mid of chatId, sent by fromUid, to target (the chooser decides when null).
     */
    public void forwardMessage(String gid, String chatId, String mid, String fromUid, String target, boolean recruit) {
        RequestParams params = new RequestParams();
        params.put("contact_id", chatId);
        params.put("mid", mid);
        params.put("from_uid", fromUid);
        if (!TextUtils.isEmpty(target)) {
            params.put("target", target);
        }
        if (recruit) {
            params.putInt("role", 1);
        }
        ForwardSendTask task = new ForwardSendTask(params, getContext());
        task.setTargetId(target);
        task.setCallback(new ForwardSendTask.ForwardSendCallback() {
            @Override
            public void onSuccess() {
                ForwardView view = getView() instanceof ForwardView ? (ForwardView) getView() : null;
                if (view != null) {
                    view.onForwardResult(gid, 0, null);
                }
            }

            @Override
            public void onFailure(int errCode, String errorMsg) {
                ForwardView view = getView() instanceof ForwardView ? (ForwardView) getView() : null;
                if (view != null) {
                    view.onForwardResult(gid, errCode, errorMsg);
                }
            }
        });
        task.execute(HttpMethod.Post);
    }

    /**
     * Saves a message file to the cloud disk: type 1 names it by folder path and file name, type 2
     * by pick code.
     */
    public void saveFile(String gid, int type, String path, String name, String pickCode) {
        RequestParams params = new RequestParams();
        params.putInt("type", type);
        if (type == 2) {
            params.put("pick_code", pickCode);
        } else {
            params.put("path", path);
            params.put("name", name);
        }
        FileSaveTask task = new FileSaveTask(params, getContext(), gid, false);
        task.setResultListener(result -> {
            FileSaveView view = getView() instanceof FileSaveView ? (FileSaveView) getView() : null;
            if (view != null) {
                if (result.isSuccess()) {
                    view.onFileSaved(result);
                } else {
                    view.onFileSaveFail(result.getCode(), result.getMessage());
                }
            }
        });
        task.setRequestMethod(HttpMethod.Post);
    }
}
