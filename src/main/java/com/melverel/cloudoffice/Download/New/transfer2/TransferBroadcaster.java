/*
 * Tells the transfer receiver about network connectivity changes. It sends a broadcast carrying
 * the network-change flag, whether the network is connected, and the network type passed in by the
 * caller.
 */
package com.melverel.cloudoffice.Download.New.transfer2;

import android.content.Context;
import android.content.Intent;

import com.tencent.matrix.trace.core.MethodBeat;

public class TransferBroadcaster {

	public static final String ACTION_TRANSFER = "com.melverel.cloudoffice.Download.New.download.transfer.TransferReceiver";

	/**
	 * 传输类型:网络切换
	 */
	public static final int TRANSFER_TYPE_NETWORK_CHANGE = 9;

	/**
	 * 传输类型:网络类型
	 */
	public final static String INTENT_PARAM_NAME_TYPE = "type";

	/**
	 * 传输类型:是否是连接状态
	 */
	public final static String INTENT_PARAM_NAME_IS_CONNECTED = "isConnected";

	public TransferBroadcaster() {
	}

	/** 
	 * sendConnectionBroadcast:发送连接状态. <br/>
	 * 
	 */
	public static void sendConnectionBroadcast(Context context, boolean isConnected, int type) {
		MethodBeat.i(92124);
		Intent transfer = new Intent(ACTION_TRANSFER);
		// This flag key must match the one TransferReceiver reads; the value 9 routes the intent
		// into its network-change branch.
		transfer.putExtra("intent_param_name_transfer_flag", TRANSFER_TYPE_NETWORK_CHANGE);
		transfer.putExtra(INTENT_PARAM_NAME_IS_CONNECTED, isConnected);
		transfer.putExtra(INTENT_PARAM_NAME_TYPE, type);
		context.sendBroadcast(transfer);
		MethodBeat.o(92124);
	}
}
