package com.melverel.cloudoffice.UI.Task.entity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.Activity.AttendNotifyActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.BigScreenLoginInfoActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.CommonUI.Model.ScanLoginModel;
import com.melverel.cloudoffice.UI.Me.AlertHelper;
import com.melverel.cloudoffice.UI.Message.activity.CreateTalkGroupMainActivity;
import com.melverel.cloudoffice.UI.Message.event.CrossGroupNotice;
import com.melverel.cloudoffice.UI.Message.event.ItemInfo;
import com.melverel.cloudoffice.UI.Message.event.MessageSendState;
import com.melverel.cloudoffice.UI.Message.event.RefreshEvent;
import com.melverel.cloudoffice.UI.Message.event.ShareEvent;
import com.melverel.cloudoffice.UI.Message.notify.MessageNotifyBuilder;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.News.Activity.NewsDetailActivity;
import com.melverel.cloudoffice.UI.News.model.CommentListResponse.CommentItem;
import com.melverel.cloudoffice.UI.Task.Activity.TaskDetailsActivity;
import com.melverel.cloudoffice.UI.circle.activity.RecruitResumeH5ActivityV2;
import com.melverel.cloudoffice.UI.circle.event.NoticeInfo;
import com.melverel.cloudoffice.UI.circle.utils.ResumeLinkHelper;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSetting;
import com.melverel.cloudoffice.Util.BitmapUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.HashMap;

/**
 * 通知栏消息显示辅助类
 */
public class TaskNotificationHelper {

    //最后一次通知的消息
    public static MessageSendState lastNotice;
    //任务通知的Ids
    static SparseIntArray noticeIds = new SparseIntArray();
    //公告通知，以通知Id为键
    private static HashMap<Integer, CommentItem> newsNotices = null;

    /**
     * 发送任务、动态、文件夹等相关的任务通知
     * <p/>
     * 该处处理方式为每个任务会有一个通知，不会覆盖已有的任务通知
     */
    public static void postNotification(Context context, int msgId, String title, String content, long time, int icon,
                                        int statusBarIcon, PendingIntent intent) {
        // 判断全局是否有开启通知
        if (!SettingManager.getInstance().getNoticeSettings().isNoticeEnabled() || MessageUtils.isInQuietHours()) {
            return;
        }

        // Each notification gets its own builder; msgId decides whether an existing notification
        // is replaced or a new one is added.
        MessageNotifyBuilder builder = new MessageNotifyBuilder(context);

        boolean isPlayVoice = SettingManager.getInstance().getNoticeSettings().isPlayVoice();
        boolean isVibrate = SettingManager.getInstance().getNoticeSettings().isVibrate();
        boolean isOpenScreen = SettingManager.getInstance().getNoticeSettings().isOpenScreen();
        // Lights are always on. Sound and vibration are added only when the open-screen setting is
        // also on.
        int defaults = Notification.DEFAULT_LIGHTS;
        if (isOpenScreen && isPlayVoice) {
            defaults = defaults | Notification.DEFAULT_VIBRATE;
        }
        if (isOpenScreen && isVibrate) {
            defaults = defaults | Notification.DEFAULT_SOUND;
        }

        // 开屏配置
        AlertHelper.getInstance().alert(isOpenScreen && isVibrate, false);

        // setNotifyId(msgId) is what keeps one notification per task. Posting again with the same
        // id updates that notification instead of stacking a new one.
        builder.setTitle(title)//
                .setTicker(content)//
                .setContent(content)//
                .setContentIntent(intent)//
                .setWhen(time)//
                .setPriority(0)//
                .setAutoCancel(true)//
                .setOngoing(false)//
                .setDefaults(defaults)//
                .setNotifyId(msgId)//
                .setSmallIcon(statusBarIcon)//
                .setLargeIcon(BitmapUtils.loadResourceBitmap(context, icon)).setBigText(content)//
                .show();

    }

    /**
     * 显示任务详情的通知
     *
     * @param context    不是Activity时添加FLAG_ACTIVITY_NEW_TASK；Activity正在结束时不显示
     * @param title      任务标题
     * @param content    任务简介
     * @param stateModel 参数
     */
    public static void showTaskDetailNotice(Context context, int noticeId, String title, String content, MessageSendState stateModel) {
        // With no context there is nothing to build the intent or notification from, so nothing is
        // shown.
        if (context == null) {
            return;
        }

        // The task tag bit in the user's notice flags gates every task notification.
        // postNotification then also checks the global switch and quiet hours.
        boolean canNotice = NoticeSetting.hasTaskTag(SettingManager.getInstance().getNoticeSettings().getNoticeFlags());
        if (!canNotice) {
            return;
        }

        /******************** 任务详情相关 ************************/
        String query = "&floor=" + stateModel.getProgress() + "&pid=" + stateModel.getUrl();
        // The floor and pid query is passed through to the detail screen. For example, progress 3
        // and url "abc" give "&floor=3&pid=abc".
        Intent i = TaskDetailsActivity.startTaskDetail(context, stateModel.getPath(), stateModel.getFileId(), stateModel.getStage(), query);
        boolean isActivityFinishing = false;
        // An Activity context can start the detail screen in its own task. Any other context needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity from the PendingIntent fails.
        if (context instanceof Activity) {
            isActivityFinishing = ((Activity) context).isFinishing();
        } else {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A finishing Activity produces no notification at all.
        if (isActivityFinishing) {
            return;
        }

        // noticeId is used as the request code, so each task keeps a distinct PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extras when the same task notifies again.
        PendingIntent contentIntent = PendingIntent.getActivity(context, noticeId, i, PendingIntent.FLAG_UPDATE_CURRENT);
        TaskNotificationHelper.postNotification(context, noticeId, title, content, System.currentTimeMillis(),
                R.mipmap.ic_launcher, R.mipmap.fh, contentIntent);
    }

    /**
     * 显示系统配置的全体通知。
     *
     * @param title    通知标题
     * @param content  通知内容
     */
    public static void showSystemNotice(Context context, int noticeId, String title, String content) {
        // Gated by the system tag in the notice flags, in the same way task notices use the task
        // tag.
        boolean canNotice = NoticeSetting.hasSystemTag(SettingManager.getInstance().getNoticeSettings().getNoticeFlags());
        if (!canNotice) {
            return;
        }

        //通知跳转，默认跳转主界面
        Intent i = new Intent(context, MainActivity.class);
        // MainActivity reads this extra to know it was opened from a system notice.
        i.putExtra("system_notice", true);
        // FLAG_ONE_SHOT lets this PendingIntent be used only once. A second tap on a stale intent
        // does nothing.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_ONE_SHOT);

        TaskNotificationHelper.postNotification(context, noticeId, title, content, System.currentTimeMillis(),
                R.mipmap.ic_launcher, R.mipmap.fh, contentIntent);
    }

    /**
     * 显示签到通知。
     *
     * @param title   通知标题
     * @param msg     通知内容
     */
    public static void showAttendNotice(Context context, String title, String msg) {
        // All attend notices share one fixed id, so a new one replaces the previous one.
        // cancelAttendNotice clears it by the same id.
        showActivityNotice(context, R.id.attend_notice_id, title, msg, AttendNotifyActivity.class);
    }

    /**
     * 显示跨组群消息
     *
     * @param crossGroupNotice 通知内容的相关信息
     */
    public static void showCrossGroupNotice(Context context, CrossGroupNotice crossGroupNotice) {
        // A null notice is ignored. Context must be non-null here, because it is used right away.
        if (crossGroupNotice == null) {
            return;
        }

        String title = context.getString(R.string.sq);
        // The remark is optional. When it is present it is prefixed with ": " so the formatted
        // string reads naturally; otherwise an empty string fills that slot.
        String   msg = "";
        if (!TextUtils.isEmpty(crossGroupNotice.remark)) {
            msg = ": " + crossGroupNotice.remark;
        }
        // The format string takes three arguments in order: user name, group name, then the
        // optional remark suffix.
        msg = context.getString(R.string.ars, crossGroupNotice.userName, crossGroupNotice.groupName, msg);

        showActivityNotice(context, R.id.cross_group_notice_id, title, msg, CreateTalkGroupMainActivity.class);
    }

    /**
     * 显示跨组群文本消息
     */
    public static void showCrossGroupText(Context context, String msg) {
        // Empty text would produce a blank notification, so it is skipped.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        String title = context.getString(R.string.sq);

        // This shares cross_group_notice_id with showCrossGroupNotice, so text and structured
        // cross-group notices replace each other.
        showActivityNotice(context, R.id.cross_group_notice_id, title, msg, CreateTalkGroupMainActivity.class);
    }

    /**
     * Opens clazz with the "task_notice" extra. Request code 0 and FLAG_ONE_SHOT are used, and
     * noticeId decides which notification is replaced.
     */
    public static void showActivityNotice(Context context, int noticeId, String title, String content, Class<?> clazz) {
        final Intent intent = new Intent(context, clazz);
        intent.putExtra("task_notice", true);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        final PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        TaskNotificationHelper.postNotification(context,
                noticeId,
                title, content,
                System.currentTimeMillis(),
                R.mipmap.ic_launcher, R.mipmap.fh, contentIntent);
    }

    /**
     * 根据消息类型显示通知
     */
    public static void showMessageSendNotice(Context context, MessageSendState stateModel) {
        if (stateModel == null) {
            return;
        }

        // This is recorded before the type check, so lastNotice holds the latest state even for
        // types that show nothing.
        TaskNotificationHelper.lastNotice = stateModel;
        final String thumb = stateModel.getThumb();
        // The thumb field carries the message type code. Only N801001 currently produces a
        // notification here.
        switch (thumb) {
            case "N801001"://任务通知
                {
                    final String title = context.getString(R.string.sq);
                    final String content = stateModel.getClientId() + stateModel.getContent();
                    // The id comes from path, fileId and stage, so repeat messages for the same
                    // task reuse one notification.
                    final int noticeId = computeNoticeId(stateModel.getPath(), stateModel.getFileId(), stateModel.getStage());
                    TaskNotificationHelper.showTaskDetailNotice(context, noticeId, title, content, stateModel);
                    // The id is remembered so cancelAllTaskNotices can remove it later. It is
                    // recorded even if the notice was suppressed by settings.
                    TaskNotificationHelper.noticeIds.put(noticeId, noticeId);
                }
                break;
            // N801003 is shown through showSystemEventNotice instead.
            case "N801003"://系统全体通知
                break;
        }
    }


    /**
     * 显示系统全体通知
     */
    public static void showSystemEventNotice(Context context, ShareEvent shareEvent) {
        if (shareEvent == null) {
            return;
        }

        //系统全体通知
        if (shareEvent.getTitle().equals("N801003")) {
            TaskNotificationHelper.showSystemNotice(context, R.id.system_notice_id, context.getString(R.string.sq), shareEvent.getUrl());
        }
    }

    /**
     * 清除所有任务的通知。
     */
    public static void cancelAllTaskNotices(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int len = TaskNotificationHelper.noticeIds.size();
        // Ids are stored as both key and value in the SparseIntArray, so valueAt returns the
        // notification id.
        for (int i = 0; i < len; i++) {
            manager.cancel(TaskNotificationHelper.noticeIds.valueAt(i));
        }
        // The ids are cleared after cancelling, so a later call does not cancel ids again.
        TaskNotificationHelper.noticeIds.clear();
    }

    /**
     * 清除某个任务的通知内容
     */
    public static void cancelItemNotice(Context context, ItemInfo itemInfo) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This must use the same fields, in the same order, as showMessageSendNotice: key as path,
        // label as fileId, level as stage. Otherwise the ids will not match.
        int noticeId = computeNoticeId(itemInfo.key, itemInfo.label, itemInfo.level);
        manager.cancel(noticeId);
        // indexOfKey returns a negative value when the id was never recorded. In that case only
        // the system cancel happens.
        int index = TaskNotificationHelper.noticeIds.indexOfKey(noticeId);
        if (index >= 0) {
            TaskNotificationHelper.noticeIds.removeAt(index);
        }
    }

    /**
     * String hashCode gives a stable int id. For example, "p_f_1" always maps to the same value.
     * Different tasks can collide, and they would then share one notification.
     */
    static int computeNoticeId(String path, String fileId, int stage) {
        return (path + "_" + fileId + "_" + stage).hashCode();
    }


    /**
     * 清除系统全体通知
     */
    public static void cancelSystemNotice(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(R.id.system_notice_id);
    }

    /**
     * 清除跨组群通知
     */
    public static void cancelCrossGroupNotice(Context context) {
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(R.id.cross_group_notice_id);
    }

    /**
     * 清除签到通知
     */
    public static void cancelAttendNotice(Context context) {
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(R.id.attend_notice_id);
    }

    /**
     * An empty message is ignored, and no notification is posted.
     */
    public static void showLoginNotice(Context context, String msg, ScanLoginModel loginModel) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        String title = context.getString(R.string.sq);

        showScanLoginNotice(context, R.id.tv_login_notice_id, title, msg, loginModel, BigScreenLoginInfoActivity.class);
    }


    public static void showScanLoginNotice(Context context, int noticeId, String title, String content, ScanLoginModel loginModel, Class<?> clazz) {
        // With no login model, the notification falls back to the main screen.
        if(loginModel==null){//信息有误，跳转到主页面
            clazz = MainActivity.class;
        }
        final Intent intent = new Intent(context, clazz);
        intent.putExtra("tv_login_notice", true);
        // The model is attached even when it is null, so the receiver must handle a missing model.
        intent.putExtra("scan_login_model", loginModel);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        final PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        TaskNotificationHelper.postNotification(context,
                noticeId,
                title, content,
                System.currentTimeMillis(),
                R.mipmap.ic_launcher, R.mipmap.fh, contentIntent);
    }

    /**
     * Lazily creates the map. It lives for the whole process and is only added to here.
     */
    private static HashMap<Integer, CommentItem> getNewsNoticeMap() {
        if(TaskNotificationHelper.newsNotices == null){
            TaskNotificationHelper.newsNotices = new HashMap<>();
        }

        return TaskNotificationHelper.newsNotices;
    }

    /** *****************************************公告相关的通知显示**********************************************************/

    /**
     * 显示公告相关的通知，点击后跳转至主界面。
     */
    public static void showNewsNotice(Context context, String msg, CommentItem commentItem) {
        if (commentItem == null) {
            return;
        }

        boolean canNotice = NoticeSetting.hasNewsTag(SettingManager.getInstance().getNoticeSettings().getNoticeFlags());
        if (!canNotice) {
            return;
        }

        // The stable id serves both as the notification id and as the map key, so cancel and
        // lookup agree.
        final int newsId = commentItem.getStableId();

        final Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("news_notice", true);
        intent.putExtra("news_notice_id", newsId);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        final PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        String title = context.getString(R.string.sq);
        // When details are hidden, a generic text replaces the comment text.
        if (!SettingManager.getInstance().getNoticeSettings().isShowDetail()) {
            msg = context.getString(R.string.afr);
        }
        TaskNotificationHelper.postNotification(context,
                commentItem.getStableId(),
                title, msg,
                System.currentTimeMillis(),
                R.mipmap.ic_launcher, R.mipmap.fh, contentIntent);

        // The item is stored after posting so showNewsDetail can find it later from the id in the
        // intent extra.
        getNewsNoticeMap().put(newsId, commentItem);
    }

    /**
     * 清除所有公告相关的通知。
     */
    public static void cancelNewsNotices(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This cancels every id ever recorded. The map is not cleared, so showNewsDetail can still
        // resolve ids afterwards.
        for(int newsId : getNewsNoticeMap().keySet()){
            manager.cancel(newsId);
        }
    }

    /**
     * 清除某个公告消息通知
     */
    public static void cancelNewsNoticeItem(Context context, CommentItem commentItem) {
        if (commentItem == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This cancels by the same stable id used when posting. The map entry is kept.
        manager.cancel(commentItem.getStableId());
    }

    /**
     * 打开通知对应的公告详情，找不到公告时发送刷新事件。
     */
    public static void showNewsDetail(Context context, int newsId) {
        final CommentItem commentItem = getNewsNoticeMap().get(newsId);
        // If the id is unknown or has no news id, a refresh event is posted instead of opening
        // details.
        if(commentItem == null || TextUtils.isEmpty(commentItem.getNewsId())){
            RefreshEvent.postEvent();
        }else{
            NewsDetailActivity.startNewsDetailFromReply(context, commentItem);
        }
    }

    /** ****************************************简历提醒的通知显示**********************************************************/

    /**
     * 显示简历提醒通知
     */
    public static void showResumeNotice(Context context, NoticeInfo noticeInfo) {
        if (noticeInfo == null) {
            return;
        }
        final int noticeId = noticeInfo.getNotificationId();
        // The snap id is sent as text both in the URL and as an extra.
        String snapId = String.valueOf(noticeInfo.jianliSnap);
        String defauleUrl = ResumeLinkHelper.buildSnapViewUrl(noticeInfo.qid, "3", snapId, noticeInfo.authorId, noticeInfo.gid);
        final Intent intent = new Intent(context, RecruitResumeH5ActivityV2.class);
        intent.putExtra("url", defauleUrl);
        intent.putExtra("snap_id", snapId);
        intent.putExtra("qid", noticeInfo.qid);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        final PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        String title = context.getString(R.string.sq);
        // With details hidden, a generic string replaces the body text. Here it is passed as the
        // content argument.
        if (!SettingManager.getInstance().getNoticeSettings().isShowDetail()) {
            title = context.getString(R.string.afr);
        }
        TaskNotificationHelper.postNotification(context,
                noticeId,
                noticeInfo.subject, title,
                System.currentTimeMillis(),
                R.mipmap.ic_launcher, R.mipmap.fh, contentIntent);
    }

    /**
     * 清除简历消息通知，notice_id为0时清除默认的简历通知
     */
    public static void cancelResumeNotice(Context context, int notice_id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Zero stands for the default resume notification id.
        if (notice_id == 0) {
            manager.cancel(R.id.resume_notice_id);
        } else {
            manager.cancel(notice_id);
        }
    }
}
