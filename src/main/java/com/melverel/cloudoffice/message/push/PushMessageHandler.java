package com.melverel.cloudoffice.message.push;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarNotice;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarNotifier;
import com.melverel.cloudoffice.UI.Message.event.MessageSendState;
import com.melverel.cloudoffice.UI.Message.event.ShareEvent;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.notify.SyncNoticeHandler;
import com.melverel.cloudoffice.UI.News.model.CommentListResponse;
import com.melverel.cloudoffice.UI.Task.entity.TaskNotificationHelper;
import com.melverel.cloudoffice.Util.IntParser;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.support.notify.AesCipherUtil;
import com.melverel.cloudoffice.log.AnrTraceCopier;
import com.melverel.cloudoffice.tcp.support.TcpConnectionManager;

import org.json.JSONObject;

/**
 * Singleton that decrypts offline push payloads and routes each one by its "t" value to a
 * notification helper.
 */
public class PushMessageHandler {

    private SyncNoticeHandler messageHandler;

    private PushMessageHandler() {
        messageHandler = new SyncNoticeHandler();
    }

    public static PushMessageHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: the instance is built lazily on first getInstance() call, and class
     * initialization makes that thread-safe.
     */
    private static class InstanceHolder {
        final static private PushMessageHandler INSTANCE = new PushMessageHandler();
    }

    public void handleMessage(JSONObject jsonObject) {
        AnrTraceCopier.log(14, "APNS buildMessage tcp isRegister=" + TcpConnectionManager.getInstance().isRegistered());
        // Pushes are handled only while the TCP connection is not registered; when it is
        // registered the whole payload is dropped here.
        if (!TcpConnectionManager.getInstance().isRegistered()) {
            String data = jsonObject.optString("data");
            String timestamp = jsonObject.optString("time");
            String key = SettingManager.getInstance().getGlobalSettings().getKey();


            try {
                // Decryption uses the stored global key together with the push's "time" field, so
                // a missing or mismatched timestamp makes it fail and land in the catch below.
                String jsonString = AesCipherUtil.decrypt(key, data, timestamp);
                AnrTraceCopier.log(14, "APNS buildMessage data=" + MessageUtils.removeIgnoredKeys(jsonString));
                JSONObject msg = new JSONObject(jsonString);
                int operate = msg.optInt("t");
                // A payload without "aps" leaves alert empty and is still dispatched.
                JSONObject aps = msg.optJSONObject("aps");
                String alert = aps == null ? "" : aps.optString("alert");
                com.melverel.cloudoffice.Util.log.Logger.debug("\u7aef\u5916\u63a8\u9001", jsonString);
                // Unknown or missing "t" values (optInt gives 0 when absent) fall through; note 0
                // is routed together with 1.
                switch (operate) {
                    case 3:
                        handleChatMessage(msg);
                        break;
                    case 7:
                        handleCalendarMessage(msg);
                        break;
                    case 8:
                        Logger.info("handlerAPNsMsg jsonObject=" + jsonObject.toString());
                        TaskNotificationHelper.showCrossGroupText(YYWCloudOfficeApplication.getInstance(), alert);
                        break;
                    case 9:
                        Logger.info("handlerAPNsMsg jsonObject=" + jsonObject.toString());
                        TaskNotificationHelper.showLoginNotice(YYWCloudOfficeApplication.getInstance(),
                                alert, null);
                        break;
                    case 10:
                        handleSystemNotice(msg);
                        break;
                    case 11:
                        handleNewsMessage(msg);
                        break;
                    case 1:
                    case 0:
                        if (messageHandler != null) {
                            messageHandler.handleApnsPush(msg);
                        }
                        break;
                    case 6:
                        handleAlertMessage(msg);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 聊天消息通知
     *
     * @param msg
     */
    void handleChatMessage(JSONObject msg) {
        //摘要
        JSONObject aps = msg.optJSONObject("aps");
        // Called with no "aps" object, this throws a NullPointerException, which the caller's
        // catch absorbs.
        String alert = aps.optString("alert");
        //u 为参数
        String chatParmas = msg.optString("u");
        msg.optString("o");
        //消息
        MessageSendState messageSendState = new MessageSendState();
        messageSendState.setClientId("");
        messageSendState.setContent(alert);
        // "u" is underscore-separated: path_fileId_stage, optionally followed by _progress_url;
        // for example "p_f1_2_50_http" gives stage 2 and progress 50.
        String[] param = chatParmas.split("_");
        // Fewer than three parts means no notice is shown at all.
        if (param.length < 3) {
            return;
        }
        String path = param[0];
        String fileId = param[1];
        TcpConnectionManager.getInstance().addTag(fileId);
        // A non-numeric stage becomes 0 rather than throwing.
        int stage = IntParser.parseIntOrZero(param[2]);
        if (param.length >= 5) {
            String progress = param[3];
            String url = param[4];
            messageSendState.setProgress(IntParser.parseIntOrZero(progress));
            messageSendState.setUrl(url);
        }
        messageSendState.setPath(path);
        messageSendState.setFileId(fileId);
        messageSendState.setStage(stage);
        // Visible unless "is_display" is present and not 1; absent defaults to visible.
        messageSendState.setVisible(msg.optInt("is_display", 1) == 1);
        messageSendState.setType(3);
        messageSendState.setThumb("N801001");

        TaskNotificationHelper.showMessageSendNotice(YYWCloudOfficeApplication.getInstance(),
                messageSendState);
    }

    /**
     * 提醒消息推送
     *
     * @param jsonObject
     */
    private void handleAlertMessage(JSONObject jsonObject) {
        JSONObject aps = jsonObject.optJSONObject("aps");
        if (aps != null) {
            String alert = aps.optString("alert");
            ShareEvent shareEvent = new ShareEvent("N801003", alert);
            TaskNotificationHelper.showSystemEventNotice(YYWCloudOfficeApplication.getInstance(),
                    shareEvent);
        }
    }

    /**
     * 日程提醒
     *
     * @param jsonObject
     */
    private void handleCalendarMessage(JSONObject jsonObject) {
        JSONObject aps = jsonObject.optJSONObject("aps");
        CalendarNotice event;
        if (aps != null) {
            String alert = aps.optString("alert");
            String params = jsonObject.optString("u");
            // "u" must hold at least six parts:
            // groupId_userId_startTime_calendarId_noticeType_subType.
            String[] splits = params.split("_");
            if (splits.length < 6) {
                return;
            }
            int isDisPlay;
            // Only an explicit is_display of 0 hides the entry; absence means display.
            if (jsonObject.has("is_display") && jsonObject.optInt("is_display") == 0) {
                isDisPlay = 0;
            } else {
                isDisPlay = 1;
            }
            event = new CalendarNotice(jsonObject);
            event.groupId = splits[0];
            event.sourceUserId = splits[1];
            // Non-numeric time or type fields throw NumberFormatException, which aborts this push
            // in the outer catch.
            event.startTime = Long.valueOf(splits[2]);
            event.calendarId = splits[3];
            event.opType = Integer.valueOf(splits[4]);
            event.state = Integer.valueOf(splits[5]);
            TcpConnectionManager.getInstance().addTag(event.calendarId);
            // is_display 0 cancels any notification already shown for the same event instead of
            // adding one.
            if (isDisPlay != 0) {
                CalendarNotifier.addNotification(YYWCloudOfficeApplication.getInstance(), alert,
                        event);
            } else {
                CalendarNotifier.cancelNotification(YYWCloudOfficeApplication.getInstance(),
                        event);
            }
        }
    }

    /**
     * 考勤消息通知
     *
     * @param jsonObject
     */
    private void handleSystemNotice(JSONObject jsonObject) {
        JSONObject aps = jsonObject.optJSONObject("aps");
        if (aps != null) {
            YYWCloudOfficeApplication cloudOfficeApplication = YYWCloudOfficeApplication
                    .getInstance();
            String alert = aps.optString("alert");
            TaskNotificationHelper.showAttendNotice(cloudOfficeApplication, cloudOfficeApplication
                    .getString(R.string.sq), alert);
        }
    }

    /**
     * 动态信息
     *
     * @param jsonObject
     */
    private void handleNewsMessage(JSONObject jsonObject) {
        JSONObject aps = jsonObject.optJSONObject("aps");
        if (aps != null) {
            YYWCloudOfficeApplication cloudOfficeApplication = YYWCloudOfficeApplication
                    .getInstance();
            // u 为参数
            String alert = aps.optString("alert");
            String chatParmas = jsonObject.optString("u");
            //gid,newsId,commentId,userId,floor
            String[] splits = chatParmas.split("_");
            // Needs gid_newsId_commentId_userId_floor; shorter input yields no notice.
            if (splits.length < 5) {
                return;
            }
            CommentListResponse.CommentItem commentItem = new CommentListResponse.CommentItem();
            commentItem.setGid(splits[0]);
            commentItem.setNewsId(splits[1]);
            commentItem.setCommentId(splits[2]);
            commentItem.setUserId(splits[3]);
            TcpConnectionManager.getInstance().addTag(commentItem.getNewsId());
            try {
                // A bad floor value is tolerated: the notice is still shown with the floor left
                // unset.
                commentItem.setFloor(Integer.valueOf(splits[4]));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            TaskNotificationHelper.showNewsNotice(cloudOfficeApplication, alert, commentItem);
        }
    }
}
