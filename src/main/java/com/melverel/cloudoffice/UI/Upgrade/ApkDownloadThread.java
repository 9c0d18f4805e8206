/*
 * Runs one HTTP GET for an APK on its own thread, then either hands a 200 response to
 * ApkDownloader.saveApk for writing or reports failure to the handler as message 113 with a text
 * reason.
 */
package com.melverel.cloudoffice.UI.Upgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melverel.cloudoffice.UI.Upgrade.utils.Utility;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

class ApkDownloadThread extends Thread {
	ApkDownloadThread(final ApkDownloader downloader, Context context,
			String url, final Handler handler, final String saveApkPath) {
		this.downloader = downloader;
		this.context = context;
		this.url = url;
		this.handler = handler;
		this.savePath = saveApkPath;
	}

	final ApkDownloader downloader;
	final Handler handler;

	final Context context;
	final String url;
	final String savePath;

	public void run() {
		try {
			HttpClient client = Utility.getHttpClient(context);
			HttpGet get = new HttpGet(url);
			HttpResponse response = client.execute(get);

			StatusLine line = response.getStatusLine();
			// Any status other than 200 ends the download here, and the status line text, such as
			// "HTTP/1.1 404 Not Found", becomes the error message.
			if (line.getStatusCode() != HttpStatus.SC_OK) {
				String errorMsg = line.toString();
				Message msg = handler.obtainMessage(
						113, errorMsg);
				handler.sendMessage(msg);
			} else {
				downloader.saveApk(response, savePath, handler);				
			}
		} catch (Exception e) {
			// Errors from building the client or executing the request are reported as 113 too,
			// carrying the exception text.
			e.printStackTrace();
			String errorMsg = e.toString();
			Message msg = handler.obtainMessage(113,
					errorMsg);
			handler.sendMessage(msg);
		}

	}
};
