package com.melverel.cloudoffice.UI.Message.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.Base.BaseRequest;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Model.Attachment;
import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;
import com.melverel.cloudoffice.UI.Message.Model.GroupMessageDetail;
import com.melverel.cloudoffice.UI.Message.entity.MsgCard;
import com.melverel.cloudoffice.UI.Message.entity.MsgPic;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.business.CleanFriendChatLogBusiness;
import com.melverel.cloudoffice.UI.Message.business.DeleteChatLogBusiness;
import com.melverel.cloudoffice.UI.Message.business.DownLoadVoiceBusiness;
import com.melverel.cloudoffice.UI.Message.business.GetChatLogByMidBusiness;
import com.melverel.cloudoffice.UI.Message.business.GetGroupMessageDetailsBusiness;
import com.melverel.cloudoffice.UI.Message.business.GetScrollDataMessageDetailsBusiness;
import com.melverel.cloudoffice.UI.Message.business.InitChatLogByMidBusiness;
import com.melverel.cloudoffice.UI.Message.business.LoadSearchAllChatsBusiness;
import com.melverel.cloudoffice.UI.Message.business.ReplyForVoiceBusiness;
import com.melverel.cloudoffice.UI.Message.business.ReplyMsgBusiness;
import com.melverel.cloudoffice.UI.Message.business.SearchChatsBusiness;
import com.melverel.cloudoffice.UI.Message.business.SetReadBusiness;
import com.melverel.cloudoffice.UI.Message.business.SetVoiceReadBusiness;
import com.melverel.cloudoffice.UI.Message.business.WithdrawnChatBusiness;
import com.melverel.cloudoffice.UI.Message.db.GroupChatLogsDAO;
import com.melverel.cloudoffice.UI.Message.event.MsgPicListCallbackDataEvent;
import com.melverel.cloudoffice.UI.Message.event.SendMultiMsgEvent;
import com.melverel.cloudoffice.UI.Message.reply.Sha1NullException;
import com.melverel.cloudoffice.UI.Message.share.model.ShareModel;
import com.melverel.cloudoffice.UI.Message.util.MsgBroadcastUtil;
import com.melverel.cloudoffice.UI.Message.util.MsgConstant;
import com.melverel.cloudoffice.Util.PhoneUtils;
import com.melverel.cloudoffice.Util.SettingUtil;
import com.melverel.cloudoffice.Util.Utils;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.push.SignInMsgServerBusiness;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgChatController extends BaseRequest {

    public MsgChatController(Context context) {
        super(context);
    }

    /**
     * 设置已读
     *
     * @param mid        消息id
     * @param contact_id 联系人ID
     */
    public void setMessageRead(final String mid, final String contact_id) {

        // The cached session id is filled from settings first. A server sign-in is only requested
        // when both the cache and the settings are empty.
        if (TextUtils.isEmpty(MsgConstant.sessionId)) {
            MsgConstant.sessionId = SettingUtil.getInstance().getSessionId();
        }

        // With no session, this signs in and then calls itself again once sign-in succeeds. A
        // failed sign-in is silently dropped, so the message stays unread on the server.
        if (TextUtils.isEmpty(MsgConstant.sessionId)) {
            RequestParams params = new RequestParams();
            params.put("from", "3");
            params.put("ac", "signin");
            params.put("version", "14070601");

            SignInMsgServerBusiness business = new SignInMsgServerBusiness(params, context);
            business.setListener(new SignInMsgServerBusiness.SignInMsgServerListener() {
                @Override
                public void onSuccess() {
                    setMessageRead(mid, contact_id);
                }

                @Override
                public void onFailure() {

                }
            });
            business.sendRequest(BaseBusiness.HttpRequestType.Post);
        } else {
            RequestParams params = new RequestParams();
            params.put("session_id", MsgConstant.sessionId);
            params.put("mid", mid);
            params.put("contact_id", contact_id);

            SetReadBusiness business = new SetReadBusiness(params, context);
            business.setMessageId(mid);
            business.setContactId(contact_id);
            business.sendRequest(BaseBusiness.HttpRequestType.Post);
        }
    }

    /**
     * Sends every message to every share target, one request per pair; two targets and three
     * messages make six requests. The lists come untyped and are cast to ShareModel and
     * BaseMessage.
     */
    public void sendMultiMessage(final List shares, final List messages) {
        if (TextUtils.isEmpty(MsgConstant.sessionId)) {
            MsgConstant.sessionId = SettingUtil.getInstance().getSessionId();
        }
        // A single event object reports the outcome. On a sign-in failure it is posted from the
        // listener; otherwise it is posted from the finally block of the worker thread.
        final SendMultiMsgEvent event = new SendMultiMsgEvent();
        if (TextUtils.isEmpty(MsgConstant.sessionId)) {
            RequestParams params = new RequestParams();
            params.put("from", "3");
            params.put("ac", "signin");
            params.put("version", "14070601");
            SignInMsgServerBusiness business = new SignInMsgServerBusiness(params, context);
            business.setListener(new SignInMsgServerBusiness.SignInMsgServerListener() {
                @Override
                public void onSuccess() {
                    sendMultiMessage(shares, messages);
                }

                @Override
                public void onFailure() {
                    event.setSuccess(false);
                    event.setMessage(context.getString(R.string.msg_send_fail_not_sign_in));
                    EventBus.getDefault().post(event);
                }
            });
            business.sendRequest(BaseBusiness.HttpRequestType.Post);
        } else {

            // The network check and the request loop run off the caller's thread.
            new Thread() {
                @Override
                public void run() {
                    try {
                        if (PhoneUtils.isNetworkAvailable(context)) {
                            // Success is set before any request goes out. It only reflects that
                            // the network was available, not that the server accepted the
                            // messages.
                            event.setSuccess(true);
                            event.setMessage(context.getString(R.string.msg_send_success));
                            // When there is nothing to send, the return still passes through
                            // finally, so a success event is posted anyway.
                            if (messages == null || messages.size() <= 0 || shares.size() <= 0) {
                                return;
                            }
                            ReplyMsgBusiness business;
                            RequestParams params;
                            for (ShareModel model : (List<ShareModel>) shares) {

                                // The same message objects are changed in place for each target
                                // before their parameters are built. The parameters are built at
                                // once, so each request carries the current target's id.
                                for (BaseMessage message : (List<BaseMessage>) messages) {
                                    message.setSubtitle(model.getId());
                                    message.setSenderId(YYWCloudOfficeApplication.getInstance().getAccount().getUserId());
                                    message.setSummary(model.getId());
                                    params = buildReplyParams(message);
                                    business = new ReplyMsgBusiness(params, context);
                                    business.setTargetId(model.getSummary());
                                    business.setMessage(message);
                                    business.sendRequest(BaseBusiness.HttpRequestType.Post);
                                }
                            }
                        } else {
                            event.setSuccess(false);
                            event.setMessage(context.getString(R.string.network_exception_message));
                        }

                    } catch (Exception e) {
                        event.setSuccess(false);
                        event.setMessage(context.getString(R.string.msg_send_fail_not_sign_in));
                    } finally {
                        EventBus.getDefault().post(event);
                    }
                }
            }.start();

        }
    }

    /**
     * 撤消聊天信息
     *
     * @param contact_id 聊天id
     * @param mid        消息id
     */
    public void withdrawMessage(String contact_id, String mid) {
        RequestParams params = new RequestParams();
        params.put("mid", mid);
        params.put("contact_id", contact_id);

        WithdrawnChatBusiness business = new WithdrawnChatBusiness(params, context);
        business.setMessageId(mid);
        business.sendRequest(BaseBusiness.HttpRequestType.Post);
    }

    /**
     * 删除聊天信息
     *
     * @param contact_id         聊天id
     * @param mids               消息ids
     */
    public void deleteChatLogs(String contact_id, String mids) {
        RequestParams params = new RequestParams();
        params.put("contact_id", contact_id);
        params.put("mids", mids);

        // 删除的消息连接
        DeleteChatLogBusiness business = new DeleteChatLogBusiness(params, context);
        business.sendRequest(BaseBusiness.HttpRequestType.Post);
    }

    /**
     * 清空聊天信息
     *
     * @param contact_id 聊天id
     */
    public void cleanFriendChatLog(String contact_id) {
        RequestParams params = new RequestParams();
        params.put("contact_id", contact_id);
        // clean=1 asks the server to clear the whole conversation rather than the chosen messages.
        params.put("clean", 1);

        CleanFriendChatLogBusiness business = new CleanFriendChatLogBusiness(params, context);
        business.setChatId(contact_id);
        business.sendRequest(BaseBusiness.HttpRequestType.Post);
    }

    /**
     * 标记audio为已读
     */
    public void markVoiceRead(String id, MsgVoice voice) {
        RequestParams params = new RequestParams();
        params.put("contact_id", id);
        // The server's "mid" field is filled from the voice URL, and the voice id is sent
        // separately.
        params.put("mid", voice.getUrl());
        params.put("voice_id", voice.getId());

        SetVoiceReadBusiness business = new SetVoiceReadBusiness(params, context);
        business.setVoice(voice);
        business.sendRequest(BaseBusiness.HttpRequestType.Post);
    }

    /**
     * 查找聊天中的图片
     */
    public void loadPicList(final String contact_id) {
        // Reads the local log off the calling thread. Null results and exceptions post no event,
        // so listeners get nothing in those cases.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ArrayList result = GroupChatLogsDAO.getInstance().loadPicMessages(YYWCloudOfficeApplication.getInstance(), contact_id);
                    if (result != null) {
                        MsgPicListCallbackDataEvent event = new MsgPicListCallbackDataEvent();
                        event.setPictures(result);
                        EventBus.getDefault().post(event);
                    }
                } catch (Exception e) {
                }
            }
        }).start();
    }

    public void downloadVoice(String chatId, String mid, MsgVoice voice) {
        RequestParams params = new RequestParams();
        params.put("contact_id", chatId);
        params.put("mid", mid);

        DownLoadVoiceBusiness business = new DownLoadVoiceBusiness(params, context);
        business.setVoice(voice);
        business.sendRequest(BaseBusiness.HttpRequestType.Get);

    }

    /**
     * Sends a voice reply as a file upload. Every failure path marks the message with state 2,
     * stores the error text in its remote id and broadcasts it, so the UI learns of both outcomes
     * through the same channel.
     */
    public void replyVoiceMessage(BaseMessage message) {
        try {
            if (TextUtils.isEmpty(MsgConstant.sessionId)) {
                MsgConstant.sessionId = SettingUtil.getInstance().getSessionId();
            }

            if (TextUtils.isEmpty(MsgConstant.sessionId)) {
                RequestParams params = new RequestParams();
                params.put("from", "3");
                params.put("ac", "signin");
                params.put("version", "14070601");
                SignInMsgServerBusiness business = new SignInMsgServerBusiness(params, context);
                business.setListener(new SignInMsgServerBusiness.SignInMsgServerListener() {
                    @Override
                    public void onSuccess() {
                        replyVoiceMessage(message);
                    }

                    @Override
                    public void onFailure() {
                        message.setState(2);
                        message.setRemoteId(context.getString(R.string.msg_send_fail_not_sign_in));

                        // A group message that was resent under an old id has that old row deleted
                        // and the current message saved, so the local log keeps a single copy in
                        // its failed state.
                        if (message instanceof GroupMessageDetail) {
                            GroupMessageDetail groupMessage = (GroupMessageDetail) message;
                            if (groupMessage.getRevokedId() != null) {
                                GroupChatLogsDAO.getInstance().deleteMessage(YYWCloudOfficeApplication.getInstance(), groupMessage.getRevokedId(), message.getSubtitle());
                                GroupChatLogsDAO.getInstance().saveMessage(YYWCloudOfficeApplication.getInstance(), groupMessage, groupMessage.getSubtitle());
                            }
                        }
                        MsgBroadcastUtil.postReplyMsgSuccess(message);
                    }
                });
                business.sendRequest(BaseBusiness.HttpRequestType.Post);
            } else {

                // The local voice path must point to a readable file. Any exception raised while
                // building the upload lands in the catch block below.
                File file = new File(message.getVoice().getLocalPath());
                RequestParams params = buildReplyParams(message);
                params.put("voice", file);
                ReplyForVoiceBusiness business = new ReplyForVoiceBusiness(params, context);
                business.setTargetId(message.getMessageId());
                business.setMessage(message);
                business.sendRequest(BaseBusiness.HttpRequestType.Post);
            }
        } catch (Exception e) {
            // This block repeats the sign-in failure handling above, so both kinds of failure
            // leave the message and the local log in the same state.
            message.setState(2);
            message.setRemoteId(context.getString(R.string.msg_send_fail_not_sign_in));

            if (message instanceof GroupMessageDetail) {
                GroupMessageDetail groupMessage = (GroupMessageDetail) message;
                if (groupMessage.getRevokedId() != null) {
                    GroupChatLogsDAO.getInstance().deleteMessage(YYWCloudOfficeApplication.getInstance(), groupMessage.getRevokedId(), message.getSubtitle());
                    GroupChatLogsDAO.getInstance().saveMessage(YYWCloudOfficeApplication.getInstance(), groupMessage, groupMessage.getSubtitle());
                }
            }
            MsgBroadcastUtil.postReplyMsgSuccess(message);
        }

    }

    /**
     * Sends a non-voice reply. Session handling and failure reporting work the same way as in
     * replyVoiceMessage.
     */
    public void replyMessage(BaseMessage message) {
        try {
            if (TextUtils.isEmpty(MsgConstant.sessionId)) {
                MsgConstant.sessionId = SettingUtil.getInstance().getSessionId();
            }

            if (TextUtils.isEmpty(MsgConstant.sessionId)) {
                RequestParams params = new RequestParams();
                params.put("from", "3");
                params.put("ac", "signin");
                params.put("version", "14070601");
                SignInMsgServerBusiness business = new SignInMsgServerBusiness(params, context);
                business.setListener(new SignInMsgServerBusiness.SignInMsgServerListener() {
                    @Override
                    public void onSuccess() {
                        replyMessage(message);
                    }

                    @Override
                    public void onFailure() {
                        message.setState(2);
                        message.setRemoteId(context.getString(R.string.msg_send_fail_not_sign_in));

                        if (message instanceof GroupMessageDetail) {
                            GroupMessageDetail groupMessage = (GroupMessageDetail) message;
                            if (groupMessage.getRevokedId() != null) {
                                GroupChatLogsDAO.getInstance().deleteMessage(YYWCloudOfficeApplication.getInstance(), groupMessage.getRevokedId(), message.getSubtitle());
                                GroupChatLogsDAO.getInstance().saveMessage(YYWCloudOfficeApplication.getInstance(), groupMessage, groupMessage.getSubtitle());
                            }
                        }
                        MsgBroadcastUtil.postReplyMsgSuccess(message);
                    }
                });
                business.sendRequest(BaseBusiness.HttpRequestType.Post);
            } else {
                RequestParams params = buildReplyParams(message);
                ReplyMsgBusiness business = new ReplyMsgBusiness(params, context);
                business.setMessage(message);
                business.setTargetId(message.getMessageId());
                business.sendRequest(BaseBusiness.HttpRequestType.Post);
            }

        } catch (Exception e) {
            message.setState(2);
            message.setRemoteId(context.getString(R.string.msg_send_fail_not_sign_in));

            if (message instanceof GroupMessageDetail) {
                GroupMessageDetail groupMessage = (GroupMessageDetail) message;
                if (groupMessage.getRevokedId() != null) {
                    GroupChatLogsDAO.getInstance().deleteMessage(YYWCloudOfficeApplication.getInstance(), groupMessage.getRevokedId(), message.getSubtitle());
                    GroupChatLogsDAO.getInstance().saveMessage(YYWCloudOfficeApplication.getInstance(), groupMessage, groupMessage.getSubtitle());
                }
            }
            MsgBroadcastUtil.postReplyMsgSuccess(message);
        }
    }

    /**
     * Builds the form body shared by text and voice replies. The "message" field is one JSON
     * object: "b" holds the body text or an image placeholder, "card" a card and "a" the
     * attachments keyed by download URL. Throws Sha1NullException when a picture lacks a width or
     * height, so callers must be ready to mark the send as failed.
     */
    private RequestParams buildReplyParams(BaseMessage message) throws Sha1NullException, JSONException {
        RequestParams params = new RequestParams();
        params.put("contact_id", message.getSubtitle());
        params.put("session_id", MsgConstant.sessionId);
        params.put("from", "3");
        JSONObject json = new JSONObject();

        // 卡片信息
        MsgCard card = message.getCard();
        if (card != null) {
            JSONObject jb = new JSONObject();
            jb.put("t", card.getCardType() + "");
            jb.put("title", card.getTitle());
            jb.put("pic", card.getPic());
            jb.put("url", card.getUrl());
            jb.put("desc", card.getDesc());
            json.put("card", jb);
            message.setContent(card.getTitle());
        }

        // 插入图片
        if (message.getImage() != null) {
            StringBuilder builder = new StringBuilder();
            MsgPic msgPic = message.getImage();
            // A picture is only described by its size here, so both numbers are required; the
            // empty check covers null and "".
            if (!isPicValid(msgPic)) {
                throw new Sha1NullException();
            }
            // The gif marker is chosen from the local file's extension in any letter case, so
            // "A.GIF" also gets " type=gif". With width 120 and height 80 the body is "{/:source
            // pc=120 sh=80 type=gif}".
            if (!TextUtils.isEmpty(msgPic.getFilePath()) && FileUtils.getFileExtension(msgPic.getFilePath()).toLowerCase().equals("gif")) {
                builder.append("{/:source pc=" + msgPic.getWidth() + " sh=" + msgPic.getHeight() + " type=gif}");
            } else {
                builder.append("{/:source pc=" + msgPic.getWidth() + " sh=" + msgPic.getHeight() + "}");
            }
            json.put("b", builder.toString());
        } else {
            json.put("b", message.getContent());
        }
        // A thumbnail is checked after the image and writes to the same "b" key, so when both are
        // set the thumbnail's placeholder replaces the image's.
        if (message.getThumbnail() != null) {
            StringBuilder builder = new StringBuilder();
            MsgPic msgPic = message.getThumbnail();
            if (!isPicValid(msgPic)) {
                throw new Sha1NullException();
            }
            if (!TextUtils.isEmpty(msgPic.getFilePath()) && FileUtils.getFileExtension(msgPic.getFilePath()).toLowerCase().equals("gif")) {
                builder.append("{/:source pc=" + msgPic.getWidth() + " sh=" + msgPic.getHeight() + " type=gif}");
            } else {
                builder.append("{/:source pc=" + msgPic.getWidth() + " sh=" + msgPic.getHeight() + "}");
            }
            json.put("b", builder.toString());
        }
        // 附件
        if (message.getAttachments().size() > 0) {
            JSONObject attachmentsJson = new JSONObject();
            JSONObject ao;
            for (Attachment atm : (List<Attachment>) message.getAttachments()) {
                ao = new JSONObject();
                ao.put("t", atm.getPreviewUrl());
                ao.put("n", atm.getFileName());
                ao.put("s", atm.getFilePath());
                // A preview value of exactly "folder" marks the entry as a folder. The same value
                // is still sent as "t".
                if (!TextUtils.isEmpty(atm.getPreviewUrl()) && atm.getPreviewUrl().equals("folder")) {
                    ao.put("folder", "1");
                }
                // Entries are keyed by download URL, so two attachments with the same URL keep
                // only the last one.
                attachmentsJson.put(atm.getDownloadUrl(), ao);
            }
            json.put("a", attachmentsJson);
        }

        // Voice metadata goes in as plain form fields next to "message", not inside the JSON. The
        // file itself is added by replyVoiceMessage.
        if (message.getVoice() != null) {
            params.put("voice_size", message.getVoice().getSize() + "");
            params.put("voice_md5", message.getVoice().getMd5());
            params.put("voice_duration", message.getVoice().getDuration() + "");
        }

        params.put("message", json.toString());
        return params;
    }

    private boolean isPicValid(MsgPic msgPic) {
        return !(msgPic.getHeight() <= 0 || msgPic.getWidth() <= 0);
    }

    /**
     * Shows cached messages first, then asks the server for the newest page. The mmid and cursor
     * are both "0" and the order is 0.
     */
    public void getGroupMessageDetails(String groupID, String topicID) {
        try {
            com.melverel.a.http.RequestParams params = buildApiContactsParams(topicID, "0", "0", GroupMessageDetail.pageSize, 0);
            GetGroupMessageDetailsBusiness business = new GetGroupMessageDetailsBusiness(params, context, false);
            business.setGroupId(topicID);
            business.setMessageId(groupID);
            business.request(HttpMethod.Get);

        } catch (Exception ignored) {
        }
    }

    /**
     * Fetches the next page from the given cursor, which is sent in the mmid slot of the pair.
     */
    public void getScrollDataMessageDetails(String groupID, String topicID, String cursor) {
        try {
            com.melverel.a.http.RequestParams params = buildApiContactsParams(topicID, cursor, "0", GroupMessageDetail.pageSize, 0);
            GetScrollDataMessageDetailsBusiness business = new GetScrollDataMessageDetailsBusiness(params, context, topicID);
            business.setGroupId(topicID);
            business.setCursor(cursor);
            business.setMessageId(groupID);
            business.request(HttpMethod.Get);

        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the query for one conversation. "contacts" is a JSON object mapping the id to a
     * two-element array [mmid, cursor]. For example, id "g1", mmid "0" and cursor "55" give
     * {"g1":["0","55"]}. The order is sent as a string, and this method uses the values 0, 1 and
     * 3.
     */
    private RequestParams buildContactsParams(String groupID, String mmid, String cursor, int pageSize, int order) throws JSONException {
        RequestParams params = new RequestParams();
        params.put("order", order + "");
        JSONObject json = new JSONObject();
        JSONArray ar = new JSONArray();
        ar.put(mmid);
        ar.put(cursor);
        json.put(groupID, ar);
        params.put("contacts", json.toString());
        params.put("limit", pageSize + "");
        return params;
    }

    /**
     * The same query as buildContactsParams, for the requests built on BaseApiRequest.
     */
    private com.melverel.a.http.RequestParams buildApiContactsParams(String groupID, String mmid, String cursor, int pageSize, int order) throws JSONException {
        com.melverel.a.http.RequestParams params = new com.melverel.a.http.RequestParams();
        params.put("order", order + "");
        JSONArray ar = new JSONArray();
        ar.put(mmid);
        ar.put(cursor);
        params.put("contacts", new JSONObject().put(groupID, ar).toString());
        params.put("limit", pageSize + "");
        return params;
    }

    /**
     * 在所有的聊天记录中查找
     */
    public void searchAllChats(String query) {
        RequestParams params = new RequestParams();
        params.put("keyword", query);
        LoadSearchAllChatsBusiness serverBusiness = new LoadSearchAllChatsBusiness(params, context);
        serverBusiness.setKeyword(query);
        serverBusiness.sendRequest(BaseBusiness.HttpRequestType.Get);
    }

    /**
     * 在单个聊天记录中查找
     */
    public void searchChats(String startID, String contactID, int limit, String query) {
        RequestParams params = new RequestParams();
        params.put("start", limit);
        params.put("contact_id", contactID);
        params.put("keyword", query);
        // The page size here is fixed at 7 whatever limit is passed in.
        params.put("limit", 7);
        SearchChatsBusiness serverBusiness = new SearchChatsBusiness(params, context);
        serverBusiness.setKeyword(startID);
        serverBusiness.sendRequest(BaseBusiness.HttpRequestType.Get);
    }

    public void initChatLogByMid(String cursor, String mid_id, String chatGroupID) {
        try {
            // Order 3 is used with the cursor in the second slot of the pair.
            RequestParams params = buildContactsParams(chatGroupID, "0", cursor, GroupMessageDetail.pageSize, 3);
            InitChatLogByMidBusiness business = new InitChatLogByMidBusiness(params, context);
            business.setMessageId(chatGroupID);
            business.setGroupId(mid_id);
            business.sendRequest(BaseBusiness.HttpRequestType.Get);

        } catch (Exception ignored) {
        }
    }

    public void getChatLogByMid(String cursor, String mid_id, String chatGroupID, boolean isRecent) {
        try {
            RequestParams params = null;
            // Recent loads put the cursor in the first slot with order 0. Older loads put it in
            // the second slot with order 1.
            if (isRecent) {
                params = buildContactsParams(chatGroupID, cursor, "0", GroupMessageDetail.pageSize, 0);
            } else {
                params = buildContactsParams(chatGroupID, "0", cursor, GroupMessageDetail.pageSize, 1);
            }
            GetChatLogByMidBusiness business = new GetChatLogByMidBusiness(params, context);
            business.setGroupId(chatGroupID);
            business.setMessageId(mid_id);
            business.setRecent(isRecent);
            business.sendRequest(BaseBusiness.HttpRequestType.Get);
        } catch (Exception ignored) {
        }

    }

}
