package com.melverel.cloudoffice.push;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.Me.RingerUtil;
import com.melverel.cloudoffice.UI.Message.Model.Attachment;
import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;
import com.melverel.cloudoffice.UI.Message.Model.BaseModelList;
import com.melverel.cloudoffice.UI.Message.Model.GroupMessageDetail;
import com.melverel.cloudoffice.UI.Message.entity.MsgCard;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.cloudoffice.UI.Message.entity.MsgPic;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.activity.GroupDetailActivity;
import com.melverel.cloudoffice.UI.Message.business.GetMsgPicListBusiness;
import com.melverel.cloudoffice.UI.Message.controller.MsgContactController;
import com.melverel.cloudoffice.UI.Message.db.GroupChatLogsDAO;
import com.melverel.cloudoffice.UI.Message.db.RecentContactsDao;
import com.melverel.cloudoffice.UI.Message.event.ImTgroupMsgEvent;
import com.melverel.cloudoffice.UI.Message.event.ImUserMsgEvent;
import com.melverel.cloudoffice.UI.Message.util.MessageNotifyUtil;
import com.melverel.cloudoffice.UI.Message.util.MessageParser;
import com.melverel.cloudoffice.UI.Message.util.MsgBroadcastUtil;
import com.melverel.cloudoffice.UI.Message.util.MsgUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.SettingUtil;
import com.melverel.cloudoffice.Util.ThirtysixConvertUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes decoded keep-alive payloads: "t" entries become chat messages saved to the log, and "n"
 * entries become notices rebroadcast to the app.
 */
public class KeepAliveDataParse extends RequestParams {
    private Context context = YYWCloudOfficeApplication.getInstance();
    private MsgContactController contactController = new MsgContactController(context);
    private MessageParser messageParser = new MessageParser(context);

    /**
     * 消息分发
     */
    public void dispatchMessages(String mts, String flag) throws JSONException {
        if (!TextUtils.isEmpty(mts)) {
            JSONArray temp = new JSONArray(mts);
            for (int i = 0; i < temp.length(); i++) {
                JSONObject json = temp.getJSONObject(i);
                // getString throws JSONException when "mt" is absent, which aborts the rest of the
                // array.
                if (json.getString("mt").equals("t")) {
                    handleMessage(flag, json);
                } else if (json.getString("mt").equals("n")) {
                    handleNotice(json);
                }
            }
        }
    }

    /**
     * 处理通知
     */
    private void handleNotice(JSONObject json) throws JSONException {
        Logger.d("handlerNoticeCome=" + json.toString());
        // Only "dy" notices carry a "p" list of sub-notices; getString throws if "t" is missing,
        // before the optString branch below is reached.
        if (json.getString("t").equals("dy")) {
            JSONArray jsonArray = json.getJSONArray("p");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject msgJson = jsonArray.getJSONObject(i);
                int msgStyle = msgJson.getInt("t");

                switch (msgStyle) {
                    case 100:
                        // 清除日志
                        MsgBroadcastUtil.sendClearLogBroadcast(msgJson);
                        break;
                    case 101:
                        // 登录成功
                        MsgBroadcastUtil.sendLoginSuccessBroadcast(msgJson);
                        break;
                    case 104:
                        // 在其他地方登录<非首页展示>
                        MsgBroadcastUtil.sendOtherLoginBackgroundBroadcast(msgJson);
                        break;
                    case 90:
                        // 切换到另外的登录点，不能强制切换
                        MsgBroadcastUtil.sendSwitchLoginPointBroadcast(msgJson);
                        break;
                    case 103:
                        // 在其他地方登录<首页展示>
                        MsgBroadcastUtil.sendOtherLoginHomeBroadcast(msgJson);
                        break;
                    case 701007:
                        // 系统客服推送
                        MsgBroadcastUtil.handleGroupInvitePush(msgJson);
                        break;
                    case 701004:
                        // 设置全局广播
                        MsgBroadcastUtil.handleTgroupSettingPush(msgJson);
                        break;
                    case 501001:
                        // 修改好友备注名
                        MsgBroadcastUtil.handleNoticeOtherClientRead(msgJson);
                        break;
                    case 701001:
                        // 修改群组信息
                        MsgBroadcastUtil.handleUpdateTgroupInfoPush(msgJson);
                        break;
                    case 801001:
                    case 801003:
                        // 有人（包括自己）加入讨论组/被邀请加入讨论组
                        MsgBroadcastUtil.handleAffairsNoticePush(msgJson, msgStyle == 801001);
                        break;
                    case 149:
                        //验证保活是否登录
                        MsgBroadcastUtil.postCheckLoginDelay(msgJson.optInt("check_login"));
                        break;
                    case 137:
                        //单个管理员把成员踢出群
                        MsgBroadcastUtil.sendMemberKickedBroadcast(msgJson);
                        break;
                    case 701008:
                        //透传历史消息以后,返回消息
                        MsgBroadcastUtil.postUpdateMsgCount();
                        break;
                    default:
                        break;
                }
            }
        } else if (json.optString("t").equals("8f") || json.optString("t").equals("8e")) {
            if (json.optString("t").equals("8f"))
                MsgBroadcastUtil.handleDelTgroupPush(json);
            else
                MsgBroadcastUtil.handleAddTgroupPush(json);
        }

    }

    /**
     * 处理消息
     */
    private void handleMessage(String flag, JSONObject json) throws JSONException {

        Logger.debug("dev handlerMsgCome json=" + json.toString());
        GroupMessageDetail message = null;
        // optJSONObject returns null when "ex" is missing, so a message without "ex" fails here
        // with a NullPointerException.
        String gid = json.optJSONObject("ex").optString("gid");
        String sender = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();
        String topic;
        // Message types other than friend and group leave message null, and those messages are
        // dropped.
        switch (MsgUtil.getMsgType(json.getString("tid"))) {
            case MSG_TYPE_FRIEND:       //单聊
                topic = ThirtysixConvertUtil.decodeBase36(json.getString("tid")) + "";
                message = new GroupMessageDetail();
                message.setTopicId(topic);
                break;
            case MSG_TYPE_GROUP:
                // Group topic ids start with one prefix character; it is stripped before the
                // base-36 decode and "T" is put in front of the decimal result.
                topic = "T" + ThirtysixConvertUtil.decodeBase36(json.getString("tid")
                        .substring(1));
                message = new GroupMessageDetail();
                message.setTopicId(topic);
                break;
        }

        if (message != null) {
            message.setGroupId(gid);
            message.setFlag(flag);
            message.setStatus(0);
            // FromId and ChatId both start as the decoded sender; for friend chats ChatId is
            // switched to the topic below when the sender is the current user.
            message.setFromId("" + ThirtysixConvertUtil.decodeBase36(json.getString("fid")));
            message.setChatId("" + ThirtysixConvertUtil.decodeBase36(json.getString("fid")));
            message.setFc(json.getInt("fc"));
            message.setMessageId(json.getString("mid") + "");
            message.setFromName(json.optString("fn"));
            // "ft" is decoded from base 36 and divided by 1000 with integer division, so any
            // sub-second part is dropped.
            message.setTime(ThirtysixConvertUtil.decodeBase36Long(json.getString("ft")) / 1000);

            JSONObject jsonObj = new JSONObject(json.getString("m"));
            message.setContent(jsonObj.getString("b"));
            if (jsonObj.has("c")) {
                JSONArray cards = jsonObj.optJSONArray("c");
                if (cards.length() > 0) {
                    JSONObject card = cards.optJSONObject(0);
                    MsgCard cardInfo = new MsgCard();
                    cardInfo.setType(card.optInt("t"));
                    cardInfo.setDesc(card.optString("desc"));
                    cardInfo.setPic(card.optString("pic"));
                    cardInfo.setTitle(card.optString("title"));
                    cardInfo.setUrl(card.optString("url"));
                    message.setCard(cardInfo);
                }
            }

            // A "card" object is applied after the first entry of "c", so it replaces that card
            // when both are present.
            if (jsonObj.has("card")) {
                JSONObject cardJson = jsonObj.optJSONObject("card");
                MsgCard cardInfo = new MsgCard();
                cardInfo.setType(cardJson.optInt("t"));
                cardInfo.setDesc(cardJson.optString("desc"));
                cardInfo.setPic(cardJson.optString("pic"));
                cardInfo.setTitle(cardJson.optString("title"));
                cardInfo.setUrl(cardJson.optString("url"));
                message.setCard(cardInfo);
            }

            // 具体通知消息属性
            if (jsonObj.has("n")) {
                MsgNotice notice = new MsgNotice();
                JSONObject noticeObj = jsonObj.optJSONObject("n");
                notice.setTypeByName(noticeObj.optString("t"));
                notice.setOp(noticeObj.optInt("op") + "");

                List<String> ids = new ArrayList<>();
                // "id" may be an array or a single number; when it is neither, optInt gives 0 and
                // the list holds "0".
                JSONArray array = noticeObj.optJSONArray("id");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        ids.add(array.getInt(i) + "");
                    }
                } else {
                    ids.add(noticeObj.optInt("id") + "");
                }
                notice.setIds(ids);
                notice.setName(noticeObj.optString("name"));
                message.setNotice(notice);
            }

            // Image messages are dropped unless loadSourceImage has set a picture by the time it
            // returns; the picture is only set inside the load callback.
            if (jsonObj.getString("b").contains("{/:source")) {
                loadSourceImage(context, message);
                if (message.getPic() == null) {
                    return;
                }
            }

            if (jsonObj.has("vo")) {
                JSONArray voices = jsonObj.optJSONArray("vo");
                if (voices.length() > 0) {
                    JSONObject voice = voices.optJSONObject(0);
                    MsgVoice voiceInfo = new MsgVoice();
                    voiceInfo.setVoiceId(voice.optString("id"));
                    // "du" may have a fractional part, which the int cast drops; a missing or
                    // non-numeric value throws NumberFormatException.
                    voiceInfo.setDuration((int) Double.parseDouble(voice.optString("du")));
                    voiceInfo.setSize(Long.parseLong(voice.optString("si")));
                    voiceInfo.setMessageId(message.getMessageId());
                    message.setVoice(voiceInfo);
                }
            }


            if (jsonObj.has("a")) {
                JSONObject attachments = jsonObj.getJSONObject("a");
                // Each attachment key becomes the attachment's key; "t", "n" and "s" are required,
                // and a missing one throws JSONException.
                Iterator<String> iterator = attachments.keys();
                List<Attachment> attachmentList = new ArrayList<>();
                while (iterator.hasNext()) {
                    Attachment attachment = new Attachment();
                    String itemKey = iterator.next();
                    JSONObject item = attachments.getJSONObject(itemKey);
                    attachment.setType(item.getString("t"));
                    attachment.setName(item.getString("n"));
                    attachment.setSize(item.getString("s"));
                    attachment.setFolder(item.optString("folder").equals("1"));
                    attachment.setKey(itemKey);
                    if (item.has("sha1")) {
                        attachment.setSha1(item.getString("sha1"));
                    }
                    attachmentList.add(attachment);
                }
                message.setAttachments(attachmentList);
            }

            switch (MsgUtil.getMsgType(json.getString("tid"))) {
                case MSG_TYPE_FRIEND:       //单聊
                    // For a message the current user sent, the chat is keyed by the topic rather
                    // than by self, so it lands in the correct conversation.
                    if (message.getChatId().equals(sender))
                        message.setChatId(message.getTopicId());

                    handleFriendMessage(message);
                    ImUserMsgEvent userMsgEvent = new ImUserMsgEvent();
                    userMsgEvent.setData(message);
                    // The event is posted only after the message has been saved by
                    // handleFriendMessage.
                    EventBus.getDefault().post(userMsgEvent);
                    break;
                case MSG_TYPE_GROUP:       //群聊
                    handleGroupMessage(message);
                    ImTgroupMsgEvent groupMsgEvent = new ImTgroupMsgEvent();
                    groupMsgEvent.setData(message);
                    EventBus.getDefault().post(groupMsgEvent);
                    break;

            }
        }
    }

    /**
     * 处理群聊消息
     */
    private void handleGroupMessage(GroupMessageDetail msg) {
        // Notification is suppressed when the recent contact has notifications off or global
        // message notification is off; messages from self never notify.
        msg.setSpannableContent(messageParser.parseMessage(msg.getContent(), msg));
        RecentContact contact = RecentContactsDao.getInstance().getContactByTopic(context, msg.getTopicId());

        boolean flag = true;
        if (contact != null && !contact.isImNotify())
            flag = false;
        boolean notifyEnabled = SettingUtil.getInstance().isMessageNotifyEnabled();
        String sender = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();
        if (!msg.getFromId().equals(sender)) {
            if (AppManager.getInstance().currentActivity() instanceof GroupDetailActivity) {
                GroupDetailActivity target1 = (GroupDetailActivity) AppManager.getInstance().currentActivity();
                // In the foreground only vibration may fire, and the sound argument is always
                // false; in the background the sound setting applies and a notification is shown.
                if (YYWCloudOfficeApplication.getInstance().isForeground()) {

                    if (notifyEnabled && flag) {
                        // 静音
                        RingerUtil.ring(context, false, SettingUtil.getInstance().isVibrateEnabled());
                    }
                } else {
                    if (notifyEnabled && flag) {
                        RingerUtil.ring(context, SettingUtil.getInstance().isSoundEnabled(), SettingUtil.getInstance().isVibrateEnabled());
                        MessageNotifyUtil.getInstance().showNotification(msg, false, false);
                    }
                }

                // The contact is updated only when the open detail screen is for a different
                // topic.
                if (!target1.getGid().equals(msg.getTopicId())) {
                    contactController.saveRecentContact(contact);
                }
            } else {
                contactController.saveRecentContact(contact);
                if (notifyEnabled && flag) {
                    RingerUtil.ring(context, SettingUtil.getInstance().isSoundEnabled(), SettingUtil.getInstance().isVibrateEnabled());
                    MessageNotifyUtil.getInstance().showNotification(msg, false, false);
                }
            }
        }

        // Group messages are stored under the topic id, unlike friend messages, which use ChatId.
        GroupChatLogsDAO.getInstance().saveMessage(context, msg, msg.getTopicId());
    }

    /**
     * 处理单聊消息
     */
    private void handleFriendMessage(GroupMessageDetail message) {
        message.setSpannableContent(messageParser.parseMessage(message.getContent(), message));
        RecentContact contact = RecentContactsDao.getInstance().getContactByTopic(context, message.getFromId());

        boolean flag = true;
        if (contact != null && !contact.isImNotify())
            flag = false;
        boolean notifyEnabled = SettingUtil.getInstance().isMessageNotifyEnabled();
        String sender = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();
        if (!message.getFromId().equals(sender)) {
            if (AppManager.getInstance().currentActivity() instanceof GroupDetailActivity) {
                GroupDetailActivity target1 = (GroupDetailActivity) AppManager.getInstance().currentActivity();
                if (YYWCloudOfficeApplication.getInstance().isForeground()) {
                    // The topic here is a friend topic, so this group check relies on what MsgUtil
                    // returns for an id without the "T" prefix.
                    if (MsgUtil.getMsgType(message.getTopicId()) == BaseMessage.MsgType.MSG_TYPE_GROUP) {
                        if (notifyEnabled && flag) {
                            RingerUtil.ring(context, false, SettingUtil.getInstance().isVibrateEnabled());
                        }
                    } else if (target1.getGid().equals(message.getFromId())) {
                        if (notifyEnabled && flag) {
                            RingerUtil.ring(context, false, SettingUtil.getInstance().isVibrateEnabled());
                        }
                    } else {
                        if (notifyEnabled && flag) {
                            RingerUtil.ring(context, false, SettingUtil.getInstance().isVibrateEnabled());
                            MessageNotifyUtil.getInstance().showNotification(message, false, false);
                        }
                    }
                } else {
                    if (notifyEnabled && flag) {
                        RingerUtil.ring(context, SettingUtil.getInstance().isSoundEnabled(), SettingUtil.getInstance().isVibrateEnabled());
                        MessageNotifyUtil.getInstance().showNotification(message, false, false);
                    }
                }

                if (!target1.getGid().equals(message.getFromId())) {
                    contactController.saveRecentContact(contact);
                } else {
                    // When the chat with this sender is open, unread is reset to 0 before the
                    // contact is updated.
                    if (contact != null) {
                        contact.setUnreadCount(0);
                        contactController.saveRecentContact(contact);
                    }
                }
            } else {
                contactController.saveRecentContact(contact);
                if (notifyEnabled && flag) {
                    RingerUtil.ring(context, SettingUtil.getInstance().isSoundEnabled(), SettingUtil.getInstance().isVibrateEnabled());
                    MessageNotifyUtil.getInstance().showNotification(message, false, false);
                }
            }
        }

        GroupChatLogsDAO.getInstance().saveMessage(context, message, message.getChatId());
    }

    /**
     * 加载高清图片
     */
    private void loadSourceImage(Context context, BaseMessage msg) {
        String text = msg.getContent();
        int index = text.indexOf("{/:source");
        // The text before the first "{/:source" marker becomes the content once the picture has
        // loaded.
        final String message = text.substring(0, index);
        boolean isGif = false;

        Pattern IMAGE_PATTERN = Pattern.compile("\\{[^\\}]+\\}");
        Matcher matcher = IMAGE_PATTERN.matcher(msg.getContent());
        List<String> hashList = new ArrayList<>();
        int width = 0;
        int height = 0;

        // Only the first {...} token is read; its "sh" value is required, and a missing one throws
        // NullPointerException on trim.
        if (matcher.find()) {
            String param = matcher.group();
            Map params = parseParams(param);

            hashList.add(((String) params.get("sh")).trim());
            isGif = params.get("type") != null && ((String) params.get("type")).equals("gif");
            // A non-numeric width or height throws NumberFormatException outside the try block
            // below.
            width = !TextUtils.isEmpty((String) params.get("width")) ? Integer.parseInt((String) params.get("width")) : 0;
            height = !TextUtils.isEmpty((String) params.get("height")) ? Integer.parseInt((String) params.get("height")) : 0;
        }

        if (hashList.size() > 0) {
            try {
                RequestParams requestParams = new RequestParams();
                requestParams.put("hash_list", MsgUtil.joinWithComma(hashList));
                requestParams.put("gif", "1");
                GetMsgPicListBusiness business = new GetMsgPicListBusiness(requestParams, context);
                business.setGif(isGif);
                business.setHeight(height);
                business.setWidth(width);
                business.setMessage(msg);
                business.setListener(new GetMsgPicListBusiness.GetMsgPicListListener() {
                    @Override
                    public void onLoaded(BaseModelList data) {
                        if (data.isSuccess()) {
                            List pics = data.getItems();
                            msg.setContent(message);
                            if (pics.size() > 0) {
                                msg.setImage((MsgPic) pics.get(0));
                            }
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
                business.execute(BaseBusiness.HttpRequestType.Get);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Splits a "{/:source k=v k=v}" token on spaces into key/value pairs, dropping the closing
     * brace from the last value; for example "{/:source sh=ab width=10}" gives sh=ab and width=10.
     */
    public Map parseParams(String raw) {
        String[] params = raw.split(" ");
        HashMap imageMsg = new HashMap();
        for (int i = 0; i < params.length; i++) {
            String param = params[i];
            if (param.contains("=")) {
                int charPosition = param.indexOf("=");
                String key = param.substring(0, charPosition);
                String val = param.substring(charPosition + 1, param.length());
                // Only the last piece has its final character removed; if the last piece has no
                // "=", the brace stays on an earlier value.
                if (i == params.length - 1) {
                    val = val.substring(0, val.length() - 1);
                }
                imageMsg.put(key, val);
            }
        }

        return imageMsg;
    }
}
