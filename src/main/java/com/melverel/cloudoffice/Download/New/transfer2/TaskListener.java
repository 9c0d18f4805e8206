package com.melverel.cloudoffice.Download.New.transfer2;

import com.melverel.cloudoffice.Download.New.task.TransferFile;

/**
 * 如果有下载或者上传出错，或者处于队列等待，中断，正常完成等，会及时返回出去
 */
public interface TaskListener {

	/**
	 * 下载进度更新
	 * @param file
	 */
	void onDownloadProgress(TransferFile file);

	/**
	 * 状态为开始下载
	 * @param file
	 */
	void onDownloadStart(TransferFile file);

	/**
	 * 下载任务已删除
	 * @param file
	 */
	void onDownloadDeleted(TransferFile file);
	
	/**
	 * 状态为完成
	 * @param file
	 */
	void onDownloadCompleted(TransferFile file);
	
	/**
	 * 状态为错误
	 * @param file
	 */
	void onDownloadError(TransferFile file);

}
