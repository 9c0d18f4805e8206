/*
 * Downloads one byte range of a URL into a local file on its own thread, appending to whatever the
 * file already holds. The constructor takes the file's length as the resume point. run then
 * requests the remaining bytes, streams them to the file, reports each chunk to the owning
 * FileDownloadTask and polls its isStopped flag to stop early. Afterwards the owner reads
 * isFinished, isFailed and getErrorMessage.
 */
package com.melverel.cloudoffice.Download.New.transfer2;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载任务线程
 */
public class SegmentThread extends Thread {

	public static final String TAG;

	static {
		MethodBeat.i(92130);
		TAG = SegmentThread.class.getName();
		MethodBeat.o(92130);
	}

	private File file = null;
	private URL url = null;
	private long endOffset = 0;
	private int taskId = -1;

    private String fileId;

    private String parentId;

	/**
	 * 已下载的长度
	 */
	private long downloadedBytes = 0;

	/**
	 * 判断是否结束
	 */
	private boolean finished = false;

	private String errorMessage;

	private boolean failed = false;

	private FileDownloadTask progressListener = null;
	/**
	 * 是否取消
	 */
	public boolean cancelled = false;

	public SegmentThread(FileDownloadTask progressListener, URL url, File file, long endOffset, long downloadedBytes, int taskId, String fid, String pid) {
		MethodBeat.i(92127);
		this.url = url;
		this.file = file;
		this.endOffset = endOffset;
		this.progressListener = progressListener;
		this.taskId = taskId;
		this.downloadedBytes = downloadedBytes;
		this.fileId = fid;
		this.parentId = pid;
		//取出文件的大小
		if (downloadedBytes != file.length()) {
			this.downloadedBytes = file.length();
		}
		MethodBeat.o(92127);
	}

	@Override
	public void run() {
		MethodBeat.i(92128);
		if (cancelled || progressListener.isStopped()) {
			MethodBeat.o(92128);
			return;
		}
		//代表已经下载过了
		if (downloadedBytes >= endOffset) {
			finished = true;
			MethodBeat.o(92128);
			return;
		}
		long offset = downloadedBytes;
		long endOffset = this.endOffset;
		HttpURLConnection connection = null;
		InputStream input = null;
		FileOutputStream fos = null;
		int code = -1;
		try {
			// 打开链接
			connection = (HttpURLConnection) this.url.openConnection();
			// 设置超时时间为15秒钟
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			// 设置请求方式为GET
			connection.setRequestMethod("GET");
			// 设置请求的编码格式
			connection.setRequestProperty("Charset", "UTF-8");
			// 判断相对偏移是否大于0
			if (offset > 0) {
				// 设置文件获取范围
				connection.setRequestProperty("Range", "bytes=" + offset + "-" + endOffset);
			}
			// 设置链接为保持链接
			connection.setRequestProperty("Connection", "Keep-Alive");
			//注入公共头信息
			HttpHeaderProvider.applyHeaders(connection);
			// 开始链接
			connection.connect();
			code = connection.getResponseCode();
			// A fresh start must get 200 and a resume must get 206 Partial Content. A 200 on a
			// resume would mean the server ignored Range and sent the whole file, which appending
			// would duplicate, so any other code is thrown as an IOException.
			if ((offset == 0 && code == 200) || (offset > 0 && code == 206)) {
				input = connection.getInputStream();
				byte[] buffer = new byte[1024 * 1024]; //readed buffer 1M
				// Append mode keeps the bytes written by earlier runs in front of the new ones.
				fos = new FileOutputStream(this.file, true);
				int length = -1;
				// 如果任务被中断丢弃此次下载
				if (progressListener.isStopped()) {
					cancelled = true;
				}
				//开始下载
				while (!cancelled && ((length = input.read(buffer, 0, buffer.length)) != -1)) {
					fos.write(buffer, 0, length);
					downloadedBytes += length;
					progressListener.addDownloadedBytes(length);
					if (progressListener.isStopped()) {
						cancelled = true;
						break;
					}
				}
				if (!cancelled) {
					finished = true;
				}

			} else {
				MethodBeat.o(92128);
				throw new IOException("error: range offset=" + offset + ",code=" + code);
			}

		} catch (IOException e) {
			// code 保持为 -1 表示未拿到响应码
			if (code > 400) {
				errorMessage = code + "";
			} else {
				errorMessage = e.toString();
			}
			failed = true;

		} finally {
			// Progress is saved after success, cancellation and failure alike, as long as the file
			// holds any bytes.
			if (this.downloadedBytes > 0) {
				progressListener.saveProgress(this.taskId, this.downloadedBytes, fileId, parentId);
			}
			closeQuietly(fos);
			closeQuietly(input);
			if (connection != null) {
				try {
					connection.disconnect();
				} catch (Exception e) {
				}
			}
			MethodBeat.o(92128);
		}
	}

	/**
	 * 执行关闭请求
	 */
	public void cancel() {
		cancelled = true;
	}

	/**
	 * 判断线程是否已经完成下载任务
	 */
	public boolean isFinished() {
		return finished;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public boolean isFailed() {
		return failed;
	}

	private void closeQuietly(Closeable stream) {
		MethodBeat.i(92129);
		if (stream != null) {
			try {
				stream.close();
			} catch (Exception e) {
			}
		}
		MethodBeat.o(92129);
	}

}
