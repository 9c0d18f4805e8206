/*
 * Routes transfer broadcasts to the TransferManager singleton by an integer flag extra. Flag 1101
 * starts or cancels downloads named by a file-id string, 3 starts a task for a serialized
 * TransferFile, and the network-change flag pauses, resumes or skips work. Missing flags read as
 * -1, and they and unknown flags do nothing.
 */
package com.melverel.cloudoffice.Download.New.transfer2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.New.TransferNetTipDialogActivity;
import com.melverel.cloudoffice.Download.New.task.TransferFile;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * 传输任务广播接收器
 */
public class TransferReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		MethodBeat.i(92078);
		int type = intent.getIntExtra("intent_param_name_transfer_flag", -1);
		Logger.info("========TransferReceiver=====transfer====type=" + type);
		// The status defaults to true when absent, so a 1101 broadcast without it starts downloads
		// rather than cancelling them.
		boolean isTransferOrNot = intent.getBooleanExtra("intent_param_name_transfer_status", true);
		if (type == 1101) {
			String fileIdName = intent.getStringExtra("intent_param_name_fileid_name");
			if (isTransferOrNot) {//true:开始任务
				TransferManager.getInstance().startDownloads(context.getApplicationContext(), fileIdName);
			} else {//取消任务
				TransferManager.getInstance().cancelTask(context.getApplicationContext(), fileIdName);
			}
		} else if (type == 3) {
			TransferFile file = (TransferFile) intent.getSerializableExtra("TransferFile");
			TransferManager.getInstance().startTask(context.getApplicationContext(), file);
		} else if (type == TransferBroadcaster.TRANSFER_TYPE_NETWORK_CHANGE) {
			// Network events are dropped while the manager is idle, so a reconnect does not start
			// transfers that were not running.
			if(!TransferManager.getInstance().isBusy()) {
				Logger.info("======transfer===hasFileTransfering=false");
				MethodBeat.o(92078);
				return;
			}
			boolean isConnected = intent.getBooleanExtra(TransferBroadcaster.INTENT_PARAM_NAME_IS_CONNECTED, false);
			int networkType = intent.getIntExtra(TransferBroadcaster.INTENT_PARAM_NAME_TYPE, 0);
			Logger.info("======transfer====type=TRANSFER_TYPE_NETWORK_CHANGE: isConnected="
					+ isConnected + ", networkType=" + networkType);
			if (isConnected) {// 网络打开之后继续开始下载
				// On a non-Wi-Fi connection with the mobile-data tip enabled, a prompt activity is
				// shown and the current task is skipped instead of resumed. FLAG_ACTIVITY_NEW_TASK
				// is required because a receiver's context has no activity task to start into.
				if(networkType != ConnectivityManager.TYPE_WIFI && SettingManager.getInstance().getFileSettings().isMobileNetTipEnabled()) {
					Intent intentTip = new Intent(context, TransferNetTipDialogActivity.class);
					intentTip.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intentTip);
					TransferManager.getInstance().skipCurrentTask();
				}else{
					TransferManager.getInstance().resumeTransfer();
				}
			} else {// 网络中断之后暂停下载
				TransferManager.getInstance().pauseTransfer(false);
			}
		}
		MethodBeat.o(92078);
	}

}
