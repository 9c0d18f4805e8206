package com.melverel.cloudoffice.UI.Message.notify;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.melverel.cloudoffice.Util.DateTimeUtil;
import com.melverel.cloudoffice.Util.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * 检测到截屏时推送截屏的图片的地址
 */
public final class MessageFetcher {

    /**
     * Changed URIs must equal this string or start with it, so rows under the external image
     * collection count too.
     */
    private static final String screenshotUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();

    /**
     * Static state shared by every subscription; each observeScreenshots call resets both fields.
     */
    private static long lastStartTime;
    private static String lastScreenshotPath;

    private static final String[] projection = new String[]{
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED,};

    /**
     * Emits the path of an image judged to be a fresh screenshot. With the debounce, a burst of
     * changes emits only the last path, one second after the burst ends.
     */
    public static Observable<String> observeScreenshots(final Context context) {
        // Kept in seconds to match MediaStore DATE_ADDED, which matchesTime compares against.
        lastStartTime = System.currentTimeMillis() / 1000;
        // Cleared so a path remembered from an earlier start is not rejected as a repeat.
        lastScreenshotPath = "";
        Log.i("RxScreenshotDetector", "RxScreenshotDetector -> start() startTime=" + DateTimeUtil.formatDebugTimestamp(lastStartTime * 1000));
        final ContentResolver resolver = context.getContentResolver();
        return rx.Observable
                .create(new rx.Observable.OnSubscribe<String>() {
                    @Override
                    public void call(final Subscriber<? super String> subscriber) {
                        // Each subscriber gets its own observer, registered on subscribe.
                        final ScreenshotObserver observer = new ScreenshotObserver(resolver, subscriber);

                        // Descendant notifications are on, so changes to single image rows under
                        // the collection also arrive.
                        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                true,
                                observer);

                        // Unregisters when the subscriber unsubscribes, always on the main thread.
                        subscriber.add(subscribeOnWorker(() -> unregisterObserver(resolver, observer)));
                    }


                    private void unregisterObserver(ContentResolver resolver, ScreenshotObserver observer) {
                        resolver.unregisterContentObserver(observer);

                    }

                })
                .debounce(1000, TimeUnit.MILLISECONDS);
    }

    /**
     * Despite the name, the unsubscribe action is dispatched to the main thread.
     */
    private static Subscription subscribeOnWorker(final Action0 unsubscribe) {
        return Subscriptions.create(() -> callOnMainThread(unsubscribe));
    }

    /**
     * Runs inline when already on the main looper; otherwise posts once and releases the worker
     * after running.
     */
    private static void callOnMainThread(final Action0 callback) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            callback.call();
        } else {
            final Scheduler.Worker worker = AndroidSchedulers.mainThread().createWorker();
            worker.schedule(() -> {
                callback.call();
                worker.unsubscribe();
            });
        }
    }


    /**
     * Returns the newest row under uri by DATE_ADDED, or null if the query throws, returns no
     * cursor, or is empty. The cursor is always closed. currentTime is taken at query time, in
     * seconds.
     */
    private static ScreenshotInfo queryLatestImage(ContentResolver resolver, Uri uri) {
        ScreenshotInfo result = null;
        Cursor cursor = null;
        try {
            String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";
            cursor = resolver
                    .query(uri, projection, null, null, sortOrder);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                final long currentTime = System.currentTimeMillis() / 1000;
                Log.i("RxScreenshotDetector", "path: " + path + ", dateAdded: " + DateTimeUtil.formatDebugTimestamp(dateAdded * 1000)
                        + ", currentTime: " + DateTimeUtil.formatDebugTimestamp(currentTime * 1000));
                result = new ScreenshotInfo(path, dateAdded, currentTime);
            }
        } catch (Exception e) {
            Log.i("RxScreenshotDetector", "open cursor fail");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Built with a null Handler, so onChange is not posted to a Looper and the query runs on the
     * delivering thread.
     */
    private static class ScreenshotObserver extends ContentObserver {

        ContentResolver resolver;
        Subscriber<? super String> subscriber;

        ScreenshotObserver(ContentResolver contentResolver, Subscriber<? super String> subscriber) {
            super(null);
            this.resolver = contentResolver;
            this.subscriber = subscriber;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            onChange(selfChange, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            Log.i("RxScreenshotDetector", "onChange: " + selfChange + ", " + (uri != null ? uri.toString() : ""));
            handleChange(uri, resolver, subscriber);
        }

        private void handleChange(Uri uri, ContentResolver resolver, Subscriber<? super String> subscriber) {
            // Only the image collection itself or its rows are examined.
            if (uri.toString().matches(screenshotUri) || uri.toString().startsWith(screenshotUri)) {
                ScreenshotInfo screenshotInfo = queryLatestImage(resolver, uri);
                boolean isJustScreen = isJustScreenshot(screenshotInfo);
                Logger.error("RxScreenshotDetector", "isJustScreen = " + isJustScreen);
                if (isJustScreen && !subscriber.isUnsubscribed()) {
                    subscriber.onNext(screenshotInfo.path);
                }
            }
        }

        /**
         * Smart-select captures pass without the name and time checks.
         */
        private boolean isJustScreenshot(ScreenshotInfo screenshotInfo) {
            if (screenshotInfo == null) {
                return false;
            }
            if (isSmartSelectShot(screenshotInfo.path)) {
                Log.i("RxScreenshotDetector", "isJustScreen(): matchSmartShot=true");
                return true;
            }
            boolean isScreenshotPath = isScreenshotPath(screenshotInfo.path);
            boolean matchesTime = matchesTime(screenshotInfo.currentTime, screenshotInfo.dateAdded);
            Log.i("RxScreenshotDetector", "isJustScreen(): matchPath=" + isScreenshotPath + ", matchTime=" + matchesTime);
            return isScreenshotPath && matchesTime;
        }

        /**
         * Both the parent directory and the file name must look like screenshot names, e.g.
         * ".../Screenshots/Screenshot_01.png". A match is remembered so later notifications for
         * the same file are rejected.
         */
        private boolean isScreenshotPath(String path) {
            if (isSameDirectory(lastScreenshotPath, path)) {
                return false;
            }
            Uri uri = new Uri.Builder().path(path).build();
            List<String> paths = uri.getPathSegments();
            if (paths != null && paths.size() > 1) {
                boolean match1 = isScreenshotName(paths.get(paths.size() - 2));
                boolean match2 = isScreenshotName(paths.get(paths.size() - 1));
                // 魅族设备上以 S 开头的文件名也算作截屏
                if (!match2 && isMeizuDevice()) {
                    match2 = isSmartShotName(paths.get(paths.size() - 1));
                }
                if (!match1 || !match2) {
                    return false;
                }
                lastScreenshotPath = path;
                return true;
            }
            return false;
        }

        private boolean isSmartShotName(String s) {
            return s.startsWith("S");
        }

        private boolean isMeizuDevice() {
            return Build.BRAND.equalsIgnoreCase("Meizu");
        }

        /**
         * Compares whole paths with the extension removed, so "a/b.png" and "a/b.jpg" count as
         * equal. Paths without a dot never match.
         */
        private boolean isSameDirectory(String path1, String path2) {
            if (TextUtils.isEmpty(path1) || TextUtils.isEmpty(path2)) {
                return false;
            }
            if (!path1.contains(".") || !path2.contains(".")) {
                return false;
            }
            path1 = path1.substring(0, path1.lastIndexOf("."));
            path2 = path2.substring(0, path2.lastIndexOf("."));
            return path1.equals(path2);
        }

        /**
         * "screenshot" is matched case-insensitively; the other two terms as written.
         */
        private boolean isScreenshotName(String path) {
            String lowerCase = path.toLowerCase();
            return lowerCase.contains("screenshot") || path.contains("截屏") || path.contains("截图");
        }

        private boolean isSmartSelectShot(String path) {
            return path.contains("/Screenshots/SmartSelectImage");
        }

        /**
         * Both values are in seconds. Example: start 1000, added 1003, now 1010 gives 3 > 2 and
         * |7| <= 10, so it matches. Images added within 2 s of start never match.
         */
        private boolean matchesTime(long currentTime, long dateAdded) {
            int DEFAULT_DETECT_DELAY_WINDOW_SECONDS = 2;
            int DEFAULT_DETECT_WINDOW_SECONDS = 10;
            Logger.error("RxScreenshotDetector", "matchTime\ndateAdded = " + dateAdded + "\n"
                    + "startTime = " + lastStartTime + "\n"
                    + "DEFAULT_DETECT_DELAY_WINDOW_SECONDS = " + DEFAULT_DETECT_DELAY_WINDOW_SECONDS + "\n"
                    + "currentTime = " + currentTime + "\n" + "dateAdded = " + dateAdded + "\n"
                    + "DEFAULT_DETECT_WINDOW_SECONDS = " + DEFAULT_DETECT_WINDOW_SECONDS);

            return dateAdded - lastStartTime > DEFAULT_DETECT_DELAY_WINDOW_SECONDS &&
                    Math.abs(currentTime - dateAdded) <= DEFAULT_DETECT_WINDOW_SECONDS;
        }
    }

    /**
     * Snapshot of one query; both times in seconds.
     */
    private static class ScreenshotInfo {
        public String path;
        long dateAdded;
        long currentTime;

        ScreenshotInfo(String path, long dateAdded, long currentTime) {
            this.path = path;
            this.dateAdded = dateAdded;
            this.currentTime = currentTime;
        }
    }

}
