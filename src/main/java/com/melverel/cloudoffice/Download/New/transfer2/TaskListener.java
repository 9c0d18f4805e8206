package com.melverel.cloudoffice.Download.New.transfer2;

import com.melverel.cloudoffice.Download.New.task.TransferFile;

/**
 * 如果有下载或者上传出错，或者处于队列等待，中断，正常完成等，会及时返回出去
 */
public interface TaskListener {

	/**
	 * 状态为队列等待中
	 * @param file
	 */
	void onQueued(TransferFile file);

	/**
	 * 状态为开始下载
	 * @param file
	 */
	void onStarted(TransferFile file);

	/**
	 * 状态为暂停中
	 * @param file
	 */
	void onPaused(TransferFile file);
	
	/**
	 * 状态为完成
	 * @param file
	 */
	void onFinished(TransferFile file);
	
	/**
	 * 状态为错误
	 * @param file
	 */
	void onError(TransferFile file);

}
