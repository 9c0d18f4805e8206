package com.melverel.cloudoffice.UI.Calendar.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarNotice;
import com.melverel.cloudoffice.UI.CommonUI.Activity.WebBrowserActivity;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * 日程详情页：the web page of one calendar entry, addressed by its group, owner, time and calendar
 * id in the form that WebUtils recognises as a calendar link ({site}/{gid}/{uid}/{time}/C{cal_id}).
 */
public class CalendarDetailWebActivity extends WebBrowserActivity {

    /**
     * The query string of the link it was opened from, if any, is passed on unchanged.
     */
    static String buildDetailUrl(String gid, String userId, String calId, long time, String attachInfo) {
        String site = SettingManager.getInstance().getServerConfig().isRcServer()
                ? "http://yun.115rc.com/" : "https://yun.115.com/";
        StringBuilder url = new StringBuilder(site)
                .append(gid).append('/')
                .append(userId).append('/')
                .append(time).append("/C")
                .append(calId);
        if (!TextUtils.isEmpty(attachInfo)) {
            url.append('?').append(attachInfo);
        }
        return url.toString();
    }

    public static void launch(Context context, String gid, String userId, String calId, long time,
                              String attachInfo, boolean actionMore) {
        launchWithTitle(context, gid, userId, calId, time, attachInfo, actionMore, null);
    }

    private static void launchWithTitle(Context context, String gid, String userId, String calId, long time,
                                        String attachInfo, boolean actionMore, String title) {
        Intent intent = new Intent(context, CalendarDetailWebActivity.class);
        intent.putExtra("url", buildDetailUrl(gid, userId, calId, time, attachInfo));
        intent.putExtra("title", title);
        intent.putExtra("show_more", actionMore);
        intent.putExtra("force_title", false);
        intent.putExtra("gid", gid);
        // Starting an activity from a non-Activity context throws without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, String gid, String userId, String calId, long time) {
        launch(context, gid, userId, calId, time, null, false);
    }

    public static void start(Context context, String gid, String userId, String calId, long time) {
        launch(context, gid, userId, calId, time, null, false);
    }

    /**
     * An entry found by search: the current user's view of it, at its start time.
     */
    public static void start(Context context, String calId, String gid, long startTime, long endTime) {
        launch(context, gid, YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), calId, startTime, null, false);
    }

    /**
     * A notice opens the entry it is about, titled with the entry's subject.
     */
    public static void launch(Context context, CalendarNotice notice) {
        launchWithTitle(context, notice.groupId, notice.sourceUserId, notice.calendarId, notice.startTime,
                null, false, notice.subject);
    }

    public static void start(Context context, CalendarNotice notice) {
        launch(context, notice);
    }
}
