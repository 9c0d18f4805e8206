/*
 * Fetches update info off the main thread and compares the server's build version with the running
 * version. It reports the outcome to an optional handler as 11500 when up to date, 11600 when a
 * newer version exists and UpdateActivity is started, or 11700 on failure. Toasts are posted only
 * when autoCheck is false.
 */
package com.melverel.cloudoffice.UI.Upgrade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.CommonUI.Model.UpdateInfo;
import com.melverel.cloudoffice.UI.Upgrade.activity.UpdateActivity;

import java.io.IOException;

/**
 * 升级流程检查升级线程 - 从服务器获取版本更新配置，并根据提醒/强制升级配置
 * 
 */
final class UpdateCheckThread extends Thread {
	
	final boolean autoCheck;
	final Handler handler;
	final Context context;

    UpdateCheckThread(boolean isAutoCheck, Handler handler, Context activity) {
        autoCheck = isAutoCheck;
        this.handler = handler;
        this.context = activity;
    }

    public void run() {
        try {
    		UpdateInfo updateInfo = UpdateInfoService.fetchUpdateInfo();
    		
        	// When fetchUpdateInfo returns null, this call throws and the catch below reports
        	// 11700.
        	if (updateInfo.isUpdateSilent()) {
        		if (!UpdateInfoService.isVersionOlder(YYWCloudOfficeApplication.getInstance().getVersionName(),
        				updateInfo.getBuildVersion())) {
        			// 无新版本时发出消息提示
        			if (!autoCheck) {
        				if (handler != null) {
        					handler.sendEmptyMessage(11500);
        				}
        				// A toast needs a Looper thread, so it is posted to the main looper
        				// instead of being shown here.
        				new Handler(Looper.getMainLooper()).post(new UpdateCheckToast(this));
        			}
        		} else {
        			// 通知发现新版本！
        			if (handler != null) {
        				handler.sendEmptyMessage(11600);
        			}

        			Intent intent=new Intent(); 
        			intent.setClass(context, UpdateActivity.class);
        			Bundle bundle =new Bundle();
        			bundle.putSerializable("updateInfo", updateInfo);
        			bundle.putBoolean("autoCheck", autoCheck);
        			intent.putExtras(bundle);
        			// This flag is required because the context passed in may not be an Activity.
        			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        			context.startActivity(intent);
        		}
    		} else if (handler != null) {
    			// 通知检查失败
    			handler.sendEmptyMessage(11700);
    		}
    	} catch (Exception e) {
            // 通知检查失败
			if (handler != null) {
				handler.sendEmptyMessage(11700);
			}
			// Only IO failures on a manual check get a toast, and other exceptions, such as a JSON
			// parse error, only send 11700.
			if (e instanceof IOException && !autoCheck) {
                new Handler(Looper.getMainLooper()).post(new UpdateCheckErrorToast(this));
			}
    	}  
    }

}
