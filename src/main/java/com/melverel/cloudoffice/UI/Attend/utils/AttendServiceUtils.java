package com.melverel.cloudoffice.UI.Attend.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Attend.Service.AttendPunchService;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.util.List;

public class AttendServiceUtils
{

    /**
     * 判断 Service 是否在执行
     * @param context AndroidContext
     * @param className Service 类名
     * */
    public static boolean isServiceRunning(Context context, String className) {
        MethodBeat.i(69599);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 30 running services are checked, so a match beyond that count reports
        // false.
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(30);
        // An empty list returns false at once.
        if (services.size() <= 0) {
            MethodBeat.o(69599);
            return false;
        }
        boolean serviceExists = false;
        for(int i = 0; i < services.size(); i++) {
            // Compares the full class name exactly, so a simple class name never matches.
            if (services.get(i).service.getClassName().equals(className)) {
                serviceExists = true;
                break;
            }
        }
        MethodBeat.o(69599);
        return serviceExists;
    }
    /**
     * 开始一个定位服务
     * @param context 宿主 AndroidContext
     * @param gid 使用定位的企业/群组 Id
     * */
    public static void startTracking(Context context, String gid) {
        MethodBeat.i(69600);
        Intent intent = new Intent(context, AttendPunchService.class);
        intent.setAction("start_tracking");
        intent.putExtra("gid", gid);
        DisplayUtil.startServiceCompat(context, intent);
        MethodBeat.o(69600);
    }

    /**
     * 停止一个定位服务
     * @param context 宿主 Android Context
     * @param gid 企业/群组 Id
     * */
    public static void stopTracking(Context context, String gid) {
        MethodBeat.i(69601);
        Intent intent = new Intent(context, AttendPunchService.class);
        intent.setAction("stop_tracking");
        intent.putExtra("gid", gid);
        DisplayUtil.startServiceCompat(context, intent);
        MethodBeat.o(69601);
    }
}
