package com.melverel.cloudoffice.plugin.gallery.album.service;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.FileObserver;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.DisplayUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 处理MediaStore存取的服务
 */
public class MediaStoreSyncService extends Service {
    private HashMap<String, ImageDirObserver> imageDirObservers = new HashMap<>();
    private HashMap<String, VideoDirObserver> videoDirObservers = new HashMap<>();
    private String[] mimeTypes = new String[]{"image/jpg", "image/jpeg", "image/png", "image/gif",
        "image/webp"};
    private boolean imageReady = false;
    private boolean videoReady = false;
    private AtomicBoolean imageSyncPending = new AtomicBoolean(true);
    private AtomicBoolean videoSyncPending = new AtomicBoolean(true);
    private AtomicBoolean imageSyncRunning = new AtomicBoolean(false);
    private AtomicBoolean videoSyncRunning = new AtomicBoolean(false);
    private Handler handler;
    private ImageObserver imageObserver;
    private VideoObserver videoObserver;
    /**
     * The locks are static and shared across instances. The sync writer and obtainImageCursor both
     * hold imageLock, so a read never overlaps a write of the image table.
     */
    private static final Object imageLock = new Object();
    private static final Object videoLock = new Object();
    private static MediaStoreSyncService instance;
    private static final String[] IMAGE_PROJECTION = {MediaStore.Images.Media._ID,
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED,
        MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE};
    private static final String[] VIDEO_PROJECTION = {MediaStore.Images.Media._ID,
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.Media.SIZE};
    private static final String[] EMPTY_STRINGS = new String[0];
    private static final String[] EXCLUDED_MIME_TYPES = new String[0];

    public MediaStoreSyncService() {
        // The no-argument Handler binds to the looper of the constructing thread, which is the
        // main thread when the system creates the service. Messages 1 and 2 request an image and a
        // video sync.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // Pending is set before the running check. If a sync thread is already
                        // looping, it sees the flag after its current pass and runs again instead
                        // of a second thread starting.
                        imageSyncPending.set(true);
                        if (!imageSyncRunning.get()) {
                            startImageSync();
                        }
                        break;
                    case 2:
                        videoSyncPending.set(true);
                        if (!videoSyncRunning.get()) {
                            startVideoSync();
                        }
                        break;
                }
            }
        };
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The static instance is what startIfNeeded and waitUntilReady poll. It is cleared in
        // onDestroy.
        instance = this;
        ContentResolver resolver = getContentResolver();
        // Observers are registered for descendants as well (true), so a change to any single media
        // row also triggers a debounced sync.
        imageObserver = new ImageObserver(handler);
        videoObserver = new VideoObserver(handler);
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, imageObserver);
        resolver.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, videoObserver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command runs both syncs on new threads. If one is already in progress, the
        // new thread waits on the lock and then returns at once unless pending was set again.
        startImageSync();
        startVideoSync();
        return super.onStartCommand(intent, flags, startId);
    }

    private void startImageSync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (imageLock) {
                    imageSyncRunning.set(true);
                    // Readiness is marked when the first sync starts, not when it finishes.
                    // Waiters are released before the local table holds this pass's data and are
                    // held back only by imageLock.
                    imageReady = true;
                    Log.d("MediaStoreSyncService", "startSyncImageDataLocked");
                    long t = SystemClock.uptimeMillis();
                    // Requests are coalesced. Pending is cleared before each pass, so any change
                    // that arrives during syncImages sets it again and causes exactly one more
                    // pass, however many changes came in.
                    while (imageSyncPending.get()) {
                        imageSyncPending.set(false);
                        syncImages();
                        if (imageSyncPending.get()) {
                            // if there is still one request pending to be executed, loop
                            // otherwise return. If there comes another, continue anyway
                            Log.d("MediaStoreSyncService", "startSyncImageDataLocked again");
                        } else {
                            break;
                        }
                    }
                    Log.d("MediaStoreSyncService", "performSyncImage:" + (SystemClock.uptimeMillis() - t));
                    imageSyncRunning.set(false);
                }
            }
        }).start();
    }

    private String buildImageSelection() {
        StringBuilder selection = new StringBuilder();
        if (mimeTypes != null && mimeTypes.length > 0) {
            selection.append("(");
            for (int i = 0; i < mimeTypes.length; ++i) {
                selection.append(MediaStore.Images.Media.MIME_TYPE).append("=?");
                if (i < mimeTypes.length - 1) {
                    selection.append(" or ");
                }
            }
        }
        // With the five mime types this gives "(mime_type=? or ... or mime_type=?) and _size>0",
        // with five placeholders bound in order to the mimeTypes array passed as selection
        // arguments.
        selection.append(") and ").append(MediaStore.Images.Media.SIZE).append(">0");
        return selection.toString();
    }

    private String buildVideoSelection() {
        StringBuilder selection = new StringBuilder();

        // EXCLUDED_MIME_TYPES is empty, so the selection is just "_size>0", and the empty array
        // passed as selection arguments matches its zero placeholders.
        selection.append(MediaStore.Video.Media.SIZE).append(">0");

        if (EXCLUDED_MIME_TYPES != null && EXCLUDED_MIME_TYPES.length > 0) {
            for (int i = 0, N = EXCLUDED_MIME_TYPES.length; i < N; i++) {
                selection.append(" and ").append(MediaStore.Video.Media.MIME_TYPE).append(" !=?");
            }
        }
        return selection.toString();
    }

    private void syncImages() {
        ArrayList<MediaItem> items = null;
        Cursor cursor = null;
        try {
            ArrayList<String> folders = queryImageFolders();
            // Folder watchers are added before the media query, so files created in a new folder
            // while this pass runs still post another sync.
            watchImageDirs(folders);
            cursor = MediaStore.Images.Media.query(getContentResolver(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                buildImageSelection(), mimeTypes, "date_added DESC");
            if (cursor != null) {
                int indexID = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                int bucketIdIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                int bucketNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int dateAddedIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);
                int mimeTypeindex = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE);
                int sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
                // getCount sizes the list for the upper bound. Filtered rows only leave it
                // shorter.
                items = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    int _id = cursor.getInt(indexID);
                    int bucketID = cursor.getInt(bucketIdIndex);
                    String name = cursor.getString(bucketNameIndex);
                    String data = cursor.getString(dataIndex);
                    long dateAdded = cursor.getLong(dateAddedIndex);
                    String mimeType = cursor.getString(mimeTypeindex);
                    int size = cursor.getInt(sizeIndex);
                    // Rows whose size is zero, whose path is null or whose file no longer exists
                    // on disk are dropped, so the saved table lists only files that are present.
                    if (size > 0 && data != null && new File(data).exists()) {
                        MediaItem item = new MediaItem(_id, bucketID, name, data, dateAdded, mimeType, size);
                        items.add(item);
                    }
                }
                // The cursor is closed and nulled before saving, so it is not held open during the
                // database write. The finally block then closes it only when an exception came
                // first.
                cursor.close();
                cursor = null;
                saveImageItems(items);

            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    private void watchImageDirs(@Nullable ArrayList<String> folders) {
        try {
            // Observers are keyed by folder path and never removed here. Each folder is watched
            // once, and later syncs only add folders not yet seen.
            if (folders != null && folders.size() > 0) {
                for (int i = 0; i < folders.size(); ++i) {
                    String path = parentPath(folders.get(i));
                    // A bucket path with no separator yields "", and that key is then watched once
                    // like any other.
                    if (!imageDirObservers.containsKey(path)) {
                        ImageDirObserver observer = new ImageDirObserver(path);
                        imageDirObservers.put(path, observer);
                        observer.startWatching();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private void watchVideoDirs(@Nullable ArrayList<String> folders) {
        try {
            if (folders != null && folders.size() > 0) {
                for (int i = 0; i < folders.size(); ++i) {
                    String path = parentPath(folders.get(i));
                    if (!videoDirObservers.containsKey(path)) {
                        VideoDirObserver observer = new VideoDirObserver(path);
                        videoDirObservers.put(path, observer);
                        observer.startWatching();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private void saveImageItems(ArrayList<MediaItem> items) {
        // The whole image set is handed over on each pass, so the table reflects only this pass's
        // filtered rows.
        MediaStoreDbHelper.getInstance(getBaseContext()).replaceImages(items);
    }

    private void startVideoSync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (videoLock) {
                    videoSyncRunning.set(true);
                    // Like imageReady, this is set at the start of the first video sync, and both
                    // flags must be true for isReady.
                    videoReady = true;
                    // Same coalescing loop as the image sync: clear pending, sync, and repeat only
                    // if a new request arrived meanwhile.
                    while (videoSyncPending.get()) {
                        videoSyncPending.set(false);
                        syncVideos();
                        if (videoSyncPending.get()) {
                            // if there is still one request pending to be executed, loop
                            // otherwise return. If there comes another, continue anyway
                        } else {
                            break;
                        }
                    }
                    videoSyncRunning.set(false);
                }
            }
        }).start();
    }

    private void saveVideoItems(ArrayList<MediaItem> items) {
        MediaStoreDbHelper.getInstance(getBaseContext()).replaceVideos(items);
    }

    private void syncVideos() {
        ArrayList<MediaItem> items = null;
        Cursor cursor = null;
        try {
            ArrayList<String> folders = queryVideoFolders();
            watchVideoDirs(folders);
            // Only the video content URI and VIDEO_PROJECTION columns apply. Column names are
            // shared with images, so the image constants resolve to the same names.
            cursor = MediaStore.Images.Media.query(getContentResolver(),
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION,
                buildVideoSelection(), EXCLUDED_MIME_TYPES, "date_added DESC");
            if (cursor != null) {
                int indexID = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                int bucketIdIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                int bucketNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int dateAddedIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);
                int mimeTypeindex = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE);
                int sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
                items = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    int _id = cursor.getInt(indexID);
                    int bucketID = cursor.getInt(bucketIdIndex);
                    String name = cursor.getString(bucketNameIndex);
                    String data = cursor.getString(dataIndex);
                    long dateAdded = cursor.getLong(dateAddedIndex);
                    String mimeType = cursor.getString(mimeTypeindex);
                    int size = cursor.getInt(sizeIndex);
                    if (size > 0 && data != null && new File(data).exists()) {
                        MediaItem item = new MediaItem(_id, bucketID, name, data, dateAdded, mimeType, size);
                        items.add(item);
                    }
                }
                cursor.close();
                cursor = null;
                saveVideoItems(items);

            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getContentResolver().unregisterContentObserver(imageObserver);
        getContentResolver().unregisterContentObserver(videoObserver);
        handler.removeMessages(1);
        handler.removeMessages(2);
        instance = null;
    }

    /**
     * Starts the service only when no instance exists, so repeated calls while it runs do nothing.
     */
    public static void startIfNeeded() {
        if (instance == null) {
            DisplayUtil.startService(YYWCloudOfficeApplication.getInstance(),
                new Intent(YYWCloudOfficeApplication.getInstance(), MediaStoreSyncService.class));
        }
    }

    private ArrayList<String> queryImageFolders() {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.MIME_TYPE,
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns.SIZE,
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};
        // The extra aggregate column gives each bucket row its file count and its newest
        // date_added. Only DATA is read back, so those columns only shape the grouped query.
        final String[] IMAGE_PROJECTION_CLUSTER = {MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.MIME_TYPE,
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns.SIZE,
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            "count(" + MediaStore.Images.ImageColumns.BUCKET_ID + ") as _count," + "max(date_added)"};
        // The resolver wraps the selection in parentheses, so this text closes them, adds "group
        // by (bucket_id", and lets the closing one finish it. The query then returns one row per
        // bucket, e.g. "_size>0) group by (bucket_id".
        String selection = projection[4] + ">0" + ") group by (" + projection[5]; //$NON-NLS-1$
        ArrayList<String> items = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(images, IMAGE_PROJECTION_CLUSTER,
                selection, null, " date_added DESC ");
            if (cursor != null) {
                // Grouping keeps a single row's DATA per bucket. The path is of one file, and
                // parentPath later turns it into the bucket folder.
                int dataIndex = cursor.getColumnIndex(projection[1]);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataIndex);
                    items.add(path);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return items;
    }

    /**
     * Blocks the calling thread, possibly for minutes, so callers should not be on the main
     * thread. Returns false if the service never came up or never became ready.
     */
    private static boolean waitUntilReady() {
        if (instance != null && instance.isReady()) {
            return true;
        } else {
            // Phase one waits up to 100000 ms for an instance, checking every 200 ms. Phase two
            // waits up to count * 5, i.e. 500000 ms, for it to become ready.
            final long count = 100000;
            final long sleep = 200;
            long t = SystemClock.uptimeMillis();
            while (instance == null) {
                if (SystemClock.uptimeMillis() - t < count) {
                    try {
                        Thread.sleep(sleep);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // after 3 seconds without the service running, start it
                    if (SystemClock.uptimeMillis() - t > 3 * 1000) {
                        MediaStoreSyncService.startIfNeeded();
                    }
                } else {
                    break;
                }
            }
            long t1 = SystemClock.uptimeMillis();
            // The loop also ends if the instance goes away, and then the check below returns
            // false.
            while (instance != null && !instance.isReady() && SystemClock.uptimeMillis()
                - t1 < count * 5) {
                if (instance.isReady()) {
                    return true;
                }
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (instance != null && instance.isReady()) {
                return true;
            }
        }
        return false;
    }

    private boolean isReady() {
        if (instance != null) {
            // Both flags must be set, so image readers also wait for the first video sync to
            // begin.
            return (imageReady && videoReady);
        }
        return false;
    }

    public static Cursor obtainImageCursor() {
        if (waitUntilReady()) {
            synchronized (imageLock) {
                // Loading under imageLock means the cursor is taken only between sync passes,
                // never during one.
                return instance != null ? instance.loadImageCursor() : null;
            }
        } else {
            return null;
        }
    }

    public static Cursor obtainVideoCursor() {
        if (waitUntilReady()) {
            synchronized (imageLock) {
                Cursor cursor = null;
                if (instance != null) {
                    cursor = instance.loadVideoCursor();
                    // loadVideoCursor reads the image table's bucket rows, so when that cursor is
                    // empty, syncImages runs synchronously on the caller's thread while imageLock
                    // is held, and the cursor is then loaded once more. It can still be empty or
                    // null.
                    if (cursor == null || cursor.getCount() <= 0) {
                        // empty result: resync and query again
                        instance.syncImages();
                        cursor = instance.loadVideoCursor();
                    }
                }
                return cursor;
            }
        } else {
            return null;
        }

    }

    private ArrayList<String> queryVideoFolders() {
        Uri images = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.MIME_TYPE,
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns.SIZE,
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};
        final String[] IMAGE_PROJECTION_CLUSTER = {MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.MIME_TYPE,
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns.SIZE,
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            "count(" + MediaStore.Images.ImageColumns.BUCKET_ID + ") as _count," + "max(date_added)"};
        // Same parenthesis trick as the image folder query: one row per video bucket, limited to
        // rows with a positive size.
        String selection = projection[4] + ">0" + ") group by (" + projection[5]; //$NON-NLS-1$
        ArrayList<String> items = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(images, IMAGE_PROJECTION_CLUSTER,
                selection, null, " date_added DESC ");
            if (cursor != null) {
                int dataIndex = cursor.getColumnIndex(projection[1]);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataIndex);
                    items.add(path);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return items;
    }

    class VideoObserver extends ContentObserver {

        Handler handler;

        public VideoObserver(Handler handler) {
            super(handler);
            this.handler = handler;
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Only the one-argument onChange posts a sync. The two-argument override just calls
            // super.
            postVideoSync(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
        }
    }

    class ImageObserver extends ContentObserver {
        Handler handler;

        public ImageObserver(Handler handler) {
            super(handler);
            this.handler = handler;
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Changes reach here through the Handler passed to super, then are debounced by
            // postImageSync.
            postImageSync(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
        }
    }

    class ImageDirObserver extends FileObserver {
        private String path;

        public ImageDirObserver(String path) {
            super(path, MOVED_FROM | MOVED_TO | CREATE | DELETE | DELETE_SELF | MOVE_SELF);
            this.path = path;
        }

        @Override
        public void onEvent(int event, String path) {
            // Any matching event posts a debounced image sync before the new watcher is set up.
            if ((event & 0xfc0) > 0) { //change happened!
                postImageSync(handler);
                // The named entry under this folder gets its own observer, and put replaces any
                // observer already stored under that path. Deletions and moves also lead here,
                // with the event's entry name.
                if (path != null && path.length() > 0) {
                    String fullPath = this.path + File.separator + path;
                    ImageDirObserver observer = new ImageDirObserver(fullPath);
                    imageDirObservers.put(fullPath, observer);
                    observer.startWatching();
                }
            }
        }
    }

    class VideoDirObserver extends FileObserver {
        private String path;

        public VideoDirObserver(String path) {
            super(path, MOVED_FROM | MOVED_TO | CREATE | DELETE | DELETE_SELF | MOVE_SELF);
            this.path = path;
        }

        @Override
        public void onEvent(int event, String path) {
            // Same handling as ImageDirObserver, posting video syncs and watching the named entry.
            if ((event & 0xfc0) > 0) {
                postVideoSync(handler);
                if (path != null && path.length() > 0) {
                    String fullPath = this.path + File.separator + path;
                    VideoDirObserver observer = new VideoDirObserver(fullPath);
                    videoDirObservers.put(fullPath, observer);
                    observer.startWatching();
                }
            }
        }
    }

    void postImageSync(Handler handler) {
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        // Debounce: each new change drops the queued message and restarts a one second delay. A
        // burst of changes therefore triggers one sync, one second after the last change.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    void postVideoSync(Handler handler) {
        if (handler.hasMessages(2)) {
            handler.removeMessages(2);
        }
        // Same one second debounce as postImageSync, on message 2.
        handler.sendEmptyMessageDelayed(2, 1000);
    }

    /**
     * Cuts off the last path segment, e.g. "/sdcard/DCIM/Camera/a.jpg" becomes
     * "/sdcard/DCIM/Camera". A path with no separator makes lastIndexOf return -1, so substring
     * throws, and a null path also throws. Both cases return "".
     */
    private static String parentPath(String path) {
        try {
            return path.substring(0, path.lastIndexOf(File.separatorChar));
        } catch (Exception ex) {
            return "";
        }
    }

    private Cursor loadImageCursor() {
        return MediaStoreDbHelper.getInstance(this).queryImages();
    }

    private Cursor loadVideoCursor() {
        return MediaStoreDbHelper.getInstance(this).queryImageBuckets();
    }
}
