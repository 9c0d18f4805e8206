/*
 * Checks the server for a newer app version on a background thread and downloads an update file.
 * checkForUpdate fetches version info and compares it with the installed version through
 * isVersionNewer. It reports the result to an optional Handler as 11500 (up to date), 11600
 * (newer) or 11700 (failure), and launches the update screen when a newer version exists.
 * Downloader streams a file into a temporary path and sends progress, failure, cancel and
 * completion messages to the caller's Handler. It renames the file only once the download is
 * complete.
 */
package com.melverel.cloudoffice.UI.Upgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Upgrade.api.VersionApi;
import com.melverel.cloudoffice.UI.Upgrade.activity.UpdateVersionActivity;
import com.melverel.cloudoffice.UI.Upgrade.model.IdNamePair;
import com.melverel.cloudoffice.UI.Upgrade.model.VersionInfo;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.Md5Util;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

import com.melverel.cloudoffice.UI.Upgrade.net.HttpClientProvider;

public class UpgradeChecker {

    public final static String TAG = UpgradeChecker.class.getSimpleName();
    /**
     * Appended to download paths while the file is incomplete, and stripped again on rename.
     */
    public static String tempSuffix = Md5Util.md5("115");

    /**
     * Only the creation of the thread is synchronized, so concurrent calls can still run
     * overlapping checks.
     */
    public static synchronized void checkForUpdate(final Context context, final boolean isSilent, final Handler handler, final boolean upload) {
        // Toasts are shown only for a non-silent check made on the main thread with no caller
        // Handler; new Handler() binds to the calling thread's looper, which is why the
        // main-looper test is needed.
        final Handler uiHandler = !isSilent && null == handler && Looper.myLooper() == Looper.getMainLooper() ? new Handler() : null;
        new Thread() {

            @Override
            public void run() {
                try {
                    // A null result makes isOk() throw, which lands in the catch below as a 11700
                    // failure with no toast.
                    VersionInfo versionInfo = VersionApi.fetchVersion(upload);
                    if (!versionInfo.isOk()) {
                        if (handler != null) handler.sendEmptyMessage(11700);
                        if (null != uiHandler) {
                            uiHandler.post(() -> showErrorInfo(context, versionInfo));
                        }
                    } else if (isVersionNewer(YYWCloudOfficeApplication.getInstance().getVersionName(), versionInfo.getVersionName())) {
                        if (handler != null) handler.sendEmptyMessage(11600);
                        UpdateVersionActivity.launchWithInfo(context, versionInfo, isSilent);
                    } else if (!isSilent) {
                        if (handler != null) handler.sendEmptyMessage(11500);
                        if (null != uiHandler) {
                            uiHandler.post(() -> showLatestToast(context));
                        }
                    }
                } catch (Exception e) {
                    if (handler != null) handler.sendEmptyMessage(11700);
                    // Only IOExceptions get a network-error toast; other failures are reported
                    // only through the Handler.
                    if (e instanceof IOException && !isSilent) {
                        if (null != uiHandler) {
                            uiHandler.post(() -> showNetworkError(context));
                        }
                    }
                }
            }


            private void showLatestToast(Context context) {
                Toast.makeText(context, R.string.av, Toast.LENGTH_SHORT).show();
            }

            private void showNetworkError(Context context) {
                ToastUtils.showNoNetwork(context);
            }

            private void showErrorInfo(Context context, VersionInfo versionInfo) {
                Toast.makeText(context, versionInfo.getErrorInfo(), Toast.LENGTH_SHORT).show();
            }
        }.start();
    }

    /**
     * Compares dot-separated versions segment by segment, and the numeric values decide at the
     * first segment that differs, so "2.3.1" against "2.10" gives 10 > 3 and returns true. If all
     * shared segments match, any difference between the full strings counts as newer, for example
     * "2.3" against "2.3.1". A differing segment that is not numeric throws NumberFormatException,
     * and the method falls back to a case-insensitive string comparison.
     */
    public static boolean isVersionNewer(String current, String remote) {
        try {
            String[] currentVerName = current.split("\\u002E");
            String[] remoteVerName = remote.split("\\u002E");
            for (int i = 0; i < Math.min(currentVerName.length, remoteVerName.length); ++i) {
                if (!currentVerName[i].equals(remoteVerName[i])) {
                    return Integer.parseInt(remoteVerName[i]) > Integer.parseInt(currentVerName[i]);
                }
            }
            return !remote.equals(current);
        } catch (Exception e) {
            e.printStackTrace();
            return current.compareToIgnoreCase(remote) < 0;
        }
    }

    public static class Downloader {

        /**
         * Set while a download exists; startDownload ignores further calls until cancel clears it.
         */
        private Thread downloadThread;
        private boolean cancelled = false;

        /**
         * Results arrive on the Handler as 111 for progress, 112 for done with the final File, 113
         * for failure with a text, and 114 for cancelled with the temporary File.
         */
        public void startDownload(final Context context, final String url, final String path, final Handler handler) {
            cancelled = false;
            if (null != downloadThread) return;
            downloadThread = new Thread() {
                @Override
                public void run() {
                    try {
                        HttpClient client = HttpClientProvider.getHttpClient(context);
                        HttpGet get = new HttpGet(url);
                        HttpResponse response = client.execute(get);
                        StatusLine status = response.getStatusLine();
                        if (status.getStatusCode() == HttpStatus.SC_OK) {
                            saveResponse(response, path, handler);
                        } else {
                            Message msg = handler.obtainMessage(113, status.toString());
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Message msg = handler.obtainMessage(113, e.toString());
                        handler.sendMessage(msg);
                    }
                }
            };
            downloadThread.setPriority(Thread.NORM_PRIORITY - 1);
            downloadThread.start();
        }

        @SuppressWarnings("resource")
        private void saveResponse(HttpResponse response, String path, Handler handler) throws Exception {
            File target = new File(path + tempSuffix);
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = response.getEntity().getContent();
                fos = new FileOutputStream(target);
                Header contentEnc = response.getFirstHeader("Content-Encoding");
                // When Content-Encoding contains gzip, the body is decompressed as it is read.
                if (contentEnc != null && contentEnc.getValue().toLowerCase().indexOf("gzip") > -1) {
                    is = new GZIPInputStream(is);
                }
                // getContentLength gives -1 when the server sends no length, and that disables the
                // completeness check below.
                long totalSize = response.getEntity().getContentLength();
                long downloadSize = 0;
                byte[] buffer = new byte[1024];
                int readSize;
                while ((readSize = is.read(buffer)) != -1) {
                    // The flag is checked after each read and before the write, so the chunk just
                    // read is dropped and the temporary file is never renamed.
                    if (cancelled) {
                        Message msg = handler.obtainMessage(114, target);
                        handler.sendMessage(msg);
                        break;
                    }
                    fos.write(buffer, 0, readSize);
                    fos.flush();
                    downloadSize += readSize;
                    // Progress is throttled: a new 111 message is queued with a one-second delay
                    // only when none is pending, so there is about one update per second at most.
                    if (!handler.hasMessages(111)) {
                        Message msg = handler.obtainMessage(111);
                        msg.obj = IdNamePair.create(downloadSize, totalSize);
                        handler.sendMessageDelayed(msg, 1000);
                    }
                }
                if (cancelled) return;
                // The check is skipped for gzip bodies, because Content-Length counts compressed
                // bytes while downloadSize counts decompressed ones. For example, a Content-Length
                // of 1000 with 800 bytes read reports failure and leaves the temporary file in
                // place.
                if (totalSize >= 0 && !(is instanceof GZIPInputStream) && totalSize != downloadSize) {
                    Message msg = handler.obtainMessage(113, "incomplete download");
                    handler.sendMessage(msg);
                    return;
                }
                // replaceAll treats tempSuffix as a regular expression and removes every match in
                // the absolute path, which restores the requested path when the suffix occurs only
                // at its end.
                File finalize = new File(target.getAbsolutePath().replaceAll(tempSuffix, ""));
                target.renameTo(finalize);
                FileUtils.refreshMediaFile(YYWCloudOfficeApplication.getInstance(), finalize.getAbsolutePath());
                Message msg = handler.obtainMessage(112, finalize);
                handler.sendMessage(msg);
            } catch (Exception e) {
                // Wrapped and rethrown so that run() reports it as a 113 failure.
                throw new Exception(e);
            } finally {
                try {
                    if (null != is) is.close();
                    if (null != fos) fos.close();
                } catch (Exception e) {
                    // ignored
                }
            }
        }

        /**
         * Clearing downloadThread lets the next startDownload create a new thread; a transfer
         * already inside saveResponse stops after its next read.
         */
        public void cancel() {
            cancelled = true;
            downloadThread = null;
        }
    }

}
