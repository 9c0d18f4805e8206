/*
 * Queries the update endpoint, turns the JSON reply into UpdateInfo, and decides which dialog to
 * show for it. checkForUpdate starts UpdateCheckThread, which calls fetchUpdateInfo and
 * isVersionOlder. The dispatch methods are called from the dialog activity with its two dialogs.
 * tempSuffix is shared with ApkDownloader to name partial downloads.
 */
package com.melverel.cloudoffice.UI.Upgrade;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Model.UpdateInfo;
import com.melverel.cloudoffice.UI.Upgrade.activity.ManagedDialogsActivity;
import com.melverel.cloudoffice.Upload.request.RequestHelper;
import com.melverel.cloudoffice.Util.MD5Util;
import com.melverel.cloudoffice.Util.SHA1Util;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责从服务器获取更新信息与更新版本功能
 */
public class UpdateInfoService {

    /**
     * This is appended to download paths while they are in progress and removed again by a regex
     * replace of every occurrence, so it must not appear elsewhere in the path.
     */
    public static String tempSuffix = MD5Util.md5("115");

    /**
     * 根据远程嵌套字获取更新配置
     * 
     * @return UpdateInfo, 服务器无响应时返回null
     * @throws JSONException
     */
    public static UpdateInfo fetchUpdateInfo() throws JSONException {
        final UpdateInfo updateInfo; // 更新信息Bean

        String appOs = "Android-YUN";
        String osVersion = Build.VERSION.RELEASE;
        String time = String.valueOf(System.currentTimeMillis());
        // The token is a SHA-1 of the app OS, a fixed key string and the millisecond time, and the
        // same time value is sent alongside it as a parameter.
        String tokenData = appOs + "-YOUR_TOKEN_SECRET" + "-" + time;
        String token = SHA1Util.sha1(tokenData);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("ac", "get");
        params.put("app_os", appOs);
        params.put("os_ver", osVersion);
        params.put("time", time);
        params.put("token", token);
        String url = YYWCloudOfficeApplication.getInstance()
                .getString(R.string.upgrade_check_build_query_url);
        String strResp = RequestHelper.get(url, params);
        // A null body yields null instead of an exception, while a non-JSON body throws
        // JSONException to the caller.
        if (strResp == null) {
            updateInfo = null;
        } else {
            JSONObject resp = new JSONObject(strResp);
            updateInfo = new UpdateInfoBuilder().build(resp);
        }

        return updateInfo;
    }

    /**
     * 根据强制更新与提醒升级选项进行相关处理
     * 
     * @param alertIfUpToDate 当软件是最新版本时是否收到系统弹框提示
     * @param updateInfo 更新消息提示
     */
    public static void dispatchUpdateChoice(boolean alertIfUpToDate, UpdateInfo updateInfo, IDialogProtocol updateNoteDialog,
                                            IDialogProtocol updateMustDialog, Context context) {
        // 是否强制升级
        if (updateInfo.isUpdateMust()) {
            updateMustDialog.show();
        } else {
            // 提醒升级
            boolean isRemind = updateInfo.isUpdateNote();
            // A remind-only update shows its dialog only when alertIfUpToDate is false, and
            // otherwise the activity is closed without a dialog.
            if (isRemind && !alertIfUpToDate) {
                updateNoteDialog.show();
            } else {
                finishActivity(context);
            }
        }
    }

    /**
     * The context must be a ManagedDialogsActivity, or the cast throws ClassCastException.
     */
    private static void finishActivity(Context context) {
        ((ManagedDialogsActivity) context).finish();
    }

    /**
     * 根据强制更新与提醒升级选项进行相关处理
     * 
     * @param updateInfo 更新消息提示
     * @param updateDialog 升级提醒弹窗
     * @param updateMustDialog 强制升级弹窗
     * @param context 关联上下文
     */
    public static void dispatchUpdateCallback(UpdateInfo updateInfo, IDialogProtocol updateDialog,
                                              IDialogProtocol updateMustDialog, Context context) {
        // 是否强制升级

        if (updateInfo.isUpdateMust()) {
            updateMustDialog.show();
        } else {
            updateDialog.show();
        }
    }

    /**
     * 启动一个处理升级流程的线程
     * 
     * @param activity 当前活动界面
     * @param isAutoCheck 是否需要提醒最新版本消息
     */
    synchronized public static void checkForUpdate(final Context activity, final boolean isAutoCheck,
                                                   final Handler handler) {
        // Synchronization covers only creating and starting the thread, and each call starts a new
        // check thread.
        Thread upgradeThread = new UpdateCheckThread(isAutoCheck, handler, activity);
        upgradeThread.start();
    }

    /**
     * 判断版本新旧
     * 
     * @param curVersionName 当前应用版本
     * @param newBuildVersion 新的有效版本
     * @return oldVersion < newVersion ? true : false
     */
    public static boolean isVersionOlder(String curVersionName, String newBuildVersion) {
        // Parts are compared left to right, so "1.2.10" against "1.2.9" stops at 10 > 9 and
        // returns false. If all shared parts match, the longer version counts as newer, so "1.2"
        // is older than "1.2.0".
        String[] curParts = curVersionName.split("\\.");
        String[] newParts = newBuildVersion.split("\\.");
        for (int i = 0; i < Math.min(curParts.length, newParts.length); i++) {
            int result = compareVersionPart(curParts[i], newParts[i]);
            if (result != 0) {
                return result < 0;
            }
        }
        return curParts.length < newParts.length;
    }

    private static int compareVersionPart(String curPart, String newPart) {
        try {
            long curNumber = Long.parseLong(curPart);
            long newNumber = Long.parseLong(newPart);
            return curNumber < newNumber ? -1 : (curNumber == newNumber ? 0 : 1);
        } catch (NumberFormatException e) {
            // Non-numeric parts fall back to case-insensitive string order, so "10" sorts before
            // "9a" because '1' < '9'.
            return curPart.compareToIgnoreCase(newPart);
        }
    }
};
