/*
 * Downloads an APK on one background thread into a temporary file, reports progress, and renames
 * the file once the byte count checks out. startDownload creates ApkDownloadThread, which calls
 * back into saveApk, and cancel sets a flag that saveApk polls between reads. The handler gets 111
 * for progress, 112 with the final File, 113 with an error string and 114 with the temporary File
 * on cancel.
 */
package com.melverel.cloudoffice.UI.Upgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

/**
 * 下载APK文件
 * 
 */
public class ApkDownloader {
	private boolean cancelled = false;
	private Thread downloadThread;

	/**
	 * 通过线程开始下载APK文件
	 * 
	 * @param context
	 *            下载文件内容的UI关联
	 * @param url
	 *            在服务器远程资源
	 * @param fileSaveAbsolutePath
	 *            在手机上的绝对路径
	 * @param handler
	 *            接收下载进度与结果的消息
	 */
	public void startDownload(final Context context, final String url,
			String fileSaveAbsolutePath, final Handler handler) {
		cancelled = false;
		// A call while a thread is recorded is ignored, and only cancel clears the field so that
		// another download can start.
		if (downloadThread == null) {
			downloadThread = new ApkDownloadThread(this, context, url, handler,
					fileSaveAbsolutePath);
			downloadThread.setPriority(Thread.NORM_PRIORITY - 1);// 设置线程优先级
			downloadThread.start();
		}
	}

	final void saveApk(HttpResponse response, String downloadFileName,
			Handler updateProgressHandler) {
		InputStream inputStream = null;
		FileOutputStream outputStream = null;

		// Bytes go to the target path plus tempSuffix, so the final name appears only after the
		// completion check passes.
		File apkFile = new File(downloadFileName
				+ UpdateInfoService.tempSuffix);

		try {
			// 保存下载文件
			inputStream = response.getEntity().getContent();
			outputStream = new FileOutputStream(apkFile);

			Header contentEncoding = response
					.getFirstHeader("Content-Encoding");
			boolean gzipped = contentEncoding != null
					&& contentEncoding.getValue().toLowerCase().indexOf("gzip") > -1;
			if (gzipped) {
				inputStream = new GZIPInputStream(inputStream);
			}

			long fileSize = response.getEntity().getContentLength();
			long bytesRead = 0;
			int data;
			byte[] buffer = new byte[1024];// 保存下载的文件

			while ((data = inputStream.read(buffer)) != -1) {
				// The flag is checked after each read and before the write, so that chunk is
				// dropped. The completion check then fails, so a 113 follows this 114.
				if (cancelled) {
					Message msg = updateProgressHandler.obtainMessage(
							114, apkFile);
					updateProgressHandler.sendMessage(msg);
					break;
				}
				outputStream.write(buffer, 0, data);
				outputStream.flush();
				bytesRead += data;
				Message msg = updateProgressHandler
						.obtainMessage(111);
				msg.arg1 = (int) bytesRead;
				// Both values are cast to int, and arg2 is negative when the server gave no
				// length.
				msg.arg2 = (int) fileSize;
				updateProgressHandler.sendMessage(msg);
				System.out.println("=======downloadApk====="+bytesRead);
			}
			// 验证下载完成
			if (fileSize == bytesRead
					|| (!cancelled && (gzipped || fileSize < 0))) {
				// Success needs bytesRead to equal Content-Length, for example 5,000,000 of
				// 5,000,000. The exceptions are uncancelled gzip bodies, whose length counts
				// compressed bytes, and an unknown negative length. The suffix is then stripped to
				// form the final path.
				File apkFile2 = new File(apkFile.getAbsolutePath().replaceAll(
						UpdateInfoService.tempSuffix, ""));
				apkFile.renameTo(apkFile2);
				FileUtils.openFile(YYWCloudOfficeApplication.getInstance(),
						apkFile2);
				Message msg = updateProgressHandler
						.obtainMessage(112);
				msg.obj = apkFile2;
				updateProgressHandler.sendMessage(msg);
			} else {
				// 下载不完整
				String errorMsg = YYWCloudOfficeApplication.getInstance().getString(
						R.string.upgrade_download_failed_tips);
				Message msg = updateProgressHandler.obtainMessage(
						113, errorMsg);
				updateProgressHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			String errorMsg = YYWCloudOfficeApplication.getInstance().getString(
					R.string.upgrade_download_failed_tips);
			Message msg = updateProgressHandler.obtainMessage(
					113, errorMsg);
			updateProgressHandler.sendMessage(msg);
		} finally {
			try {
				if (inputStream != null)
					inputStream.close();
				if (outputStream != null)
					outputStream.close();
			} catch (Exception ignored) {}
		}
	}

	public void cancel() {
		this.cancelled = true;
		this.downloadThread = null;
	}

}
