package com.melverel.cloudoffice.plugin.gallery.album;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumBucket;
import com.melverel.cloudoffice.plugin.gallery.album.model.BucketItem;
import com.melverel.cloudoffice.plugin.gallery.album.service.MediaStoreSyncService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 相册获取
 */
public class AlbumLoader {
    private Context context;
    private MediaCursorReader mediaCursor;
    private AlbumProcessor processor;

    public AlbumLoader(Context context, ProgressListener callback) {
        MethodBeat.i(90978);
        this.context = context;
        this.mediaCursor = new MediaCursorReader(context);
        this.processor = new AlbumProcessor(context, mediaCursor);
        this.processor.setCallback(callback);
        MethodBeat.o(90978);
    }

    /**
     * Runs the whole scan synchronously on the calling thread and only returns once it ends or
     * stop() is called.
     */
    public void start() {
        MethodBeat.i(90979);
        this.processor.start();
        MethodBeat.o(90979);
    }

    /**
     * Only sets the stop flag; the scan loop sees it on its next iteration, and the reader is
     * closed by the scan itself.
     */
    public void close() {
        MethodBeat.i(90980);
        try {
            if (processor != null) {
                processor.stop();
            }
        } catch (Exception e) {
            Logger.debug("PhotoAlbumLoader close exception");
        }
        MethodBeat.o(90980);
    }

    @Override
    protected void finalize() throws Throwable {
        MethodBeat.i(90981);
        close();
        super.finalize();
        MethodBeat.o(90981);
    }

    private static String parentDirectory(String path) {
        MethodBeat.i(90982);
        try {
            // Returns "" for a path without a separator or a null path, because the exception is
            // caught.
            String tmp = path.substring(0, path.lastIndexOf(File.separatorChar));
            MethodBeat.o(90982);
            return tmp;
        } catch (Exception e) {
            MethodBeat.o(90982);
            return "";
        }
    }

    /**
     * 相册解析
     */
    class AlbumProcessor {
        private Context context;
        private MediaCursorReader reader;
        private AlbumBucket allAlbum = null;
        private HashMap<Integer, AlbumBucket> albumsById = new HashMap<>();
        private final ArrayList<AlbumBucket> albums = new ArrayList<>();

        /**
         * Minimum number of items processed between progress notifications.
         */
        private int batchSize = 400;
        private int progress = 0;
        private ProgressListener callback;
        /**
         * Written by stop() and read by the scan loop, possibly from another thread, without
         * synchronization.
         */
        private Boolean running = true;


        public AlbumProcessor(Context context, MediaCursorReader reader) {
            MethodBeat.i(90984);
            this.context = context;
            this.reader = reader;
            MethodBeat.o(90984);
        }

        public void start() {
            MethodBeat.i(90985);
            scanMedia();
            MethodBeat.o(90985);
        }

        public void stop() {
            MethodBeat.i(90986);
            running = false;
            MethodBeat.o(90986);
        }

        /**
         * Scan the images in the media store cursor
         */
        private void scanMedia() {
            MethodBeat.i(90987);
            // Progress codes count up from 0 on each scan; -1 marks the end of a scan that was not
            // stopped.
            this.progress = 0;

            long startTime = SystemClock.uptimeMillis();
            long lastNotifyTime = 0;
            int mediaProcessed = 0;
            boolean bucketsLoaded = false;

            // Resets the reader to the first row so a repeated start() rescans from the beginning.
            running = true;
            albums.clear();
            albumsById.clear();
            allAlbum = null;
            reader.rewind();
            while (running) {
                BucketItem mi = reader.nextItem();
                if (mi == null) {
                    break;
                }

                int bucketId = mi.bucketId;
                String bucketName = mi.bucketName;

                // The All album is initialized with the first item
                if (allAlbum == null) {
                    // The All album always sits at index 0, which loadBucketAlbums relies on.
                    allAlbum = new AlbumBucket(0, "All", "", mi);
                    albums.add(0, allAlbum);
                }
                allAlbum.addItem(mi);

                // Add the item to an album or create one if it doesn't exist
                AlbumBucket album = albumsById.get(bucketId);
                if (album == null) {
                    album = new AlbumBucket(bucketId, bucketName,
                            parentDirectory(mi.path), mi);
                    albumsById.put(bucketId, album);
                    albums.add(album);
                }
                album.addItem(mi);

                mediaProcessed++;

                // Notify if enough items were processed and
                // some time has passed since the last notification.
                if ((mediaProcessed >= batchSize)
                        && (SystemClock.uptimeMillis() - lastNotifyTime >= 1000)) {
                    notifyProgress(this.progress++);
                    lastNotifyTime = SystemClock.uptimeMillis();
                    mediaProcessed = 0;
                    if (!bucketsLoaded) {
                        loadBucketAlbums();
                        bucketsLoaded = true;
                        notifyProgress(this.progress++);
                    }
                }
            }
            // A stopped scan sends no final -1, so the listener never sees completion.
            if (running) {
                notifyProgress(-1);
            }
            // The cursor is closed even after a stop, so a later nextItem() would reopen it.
            reader.close();
            Log.d("ImageProcessor",
                    "while used:" + (SystemClock.uptimeMillis() - startTime));
            MethodBeat.o(90987);
        }

        /**
         * Merge the grouped bucket counts into the albums.
         */
        private void loadBucketAlbums() {
            MethodBeat.i(90988);
            ArrayList<AlbumBucket> albums = reader.loadBuckets();
            // Index 0 of both lists is the union album, so this copies the summed total into All.
            // It throws if the scan list is empty.
            this.albums.get(0).order = albums.get(0).order;
            // Starts at 1 to skip the union entry. Buckets not seen yet in the scan are created
            // from the group row, so every bucket appears early with its full count.
            for (int i = 1; i < albums.size(); ++i) {
                AlbumBucket src = albums.get(i);
                AlbumBucket album = albumsById.get(src.kind);
                if (album == null) {
                    album = new AlbumBucket(src.kind, src.title, src.subtitle, src.header, src.order);
                    albumsById.put(album.kind, album);
                    this.albums.add(album);
                }
                album.order = src.order;
                album.header = src.header;
            }
            MethodBeat.o(90988);
        }

        /**
         * Set a callback for receiving progress updates
         */
        public void setCallback(ProgressListener callback) {
            this.callback = callback;
        }



        /**
         * 通知主线程 进行相册加载
         */
        private void notifyProgress(int what) {
            MethodBeat.i(90989);
            if (callback != null) {
                // Posts copies so the main thread never reads albums while the scan keeps changing
                // them.
                ArrayList<AlbumBucket> buckets = new ArrayList<>();
                for (int i = 0; i < albums.size(); ++i) {
                    buckets.add(albums.get(i).copy());
                }
                // A new main-thread Handler per notice; the callback is checked again when the
                // runnable runs, since it may have been cleared meanwhile.
                new Handler(Looper.getMainLooper()).post(new ProgressRunnable(what, buckets));
            }
            MethodBeat.o(90989);
        }

        private class ProgressRunnable implements Runnable {
            int progress;
            ArrayList<AlbumBucket> albums;

            public ProgressRunnable(int progress, ArrayList<AlbumBucket> buckets) {
                this.progress = progress;
                this.albums = buckets;
            }

            @Override
            public void run() {
                MethodBeat.i(91017);
                if (callback != null) {
                    callback.onProgress(AlbumLoader.this, progress, albums);
                }
                MethodBeat.o(91017);
            }
        }
    }

    /**
     * 数据库游标读取器
     */
    class MediaCursorReader {
        private Context context;
        private Cursor cursor;
        private int idIndex;
        private int dataIndex;
        private int bucketIdIndex;
        private int bucketNameIndex;
        private int dateIndex;
        /**
         * Row index of the next item; nextItem advances it even when the move fails.
         */
        int position = 0;
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.SIZE,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
        };
        String[] bucketProjection = new String[]{
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.SIZE,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                "count(" + MediaStore.Images.ImageColumns.BUCKET_ID + ") as _count," +
                        "max(" + MediaStore.MediaColumns.DATE_ADDED + ")"
        };
        private String[] mimeTypes = new String[]{
                "image/jpg",
                "image/jpeg",
                "image/png",
                "image/gif",
                "image/webp",
        };

        public MediaCursorReader(Context context) {
            MethodBeat.i(90718);
            this.context = context;
            MethodBeat.o(90718);
        }

        public void close() {
            MethodBeat.i(90719);
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
            MethodBeat.o(90719);
        }

        private Cursor openCursor() {
            MethodBeat.i(90720);
            // The cursor opens lazily and stays open until close(). If opening fails it returns
            // null, which ends the scan as if no items were left.
            if (cursor == null) {
                try {
                    cursor = MediaStoreSyncService.obtainImageCursor();
                    idIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
                    dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    dateIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED);
                    bucketIdIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
                    bucketNameIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                } catch (Throwable t) {
                    t.printStackTrace();
                    MethodBeat.o(90720);
                    return null;
                }
            }
            MethodBeat.o(90720);
            return cursor;
        }

        public BucketItem nextItem() {
            MethodBeat.i(90721);
            Cursor cursor = openCursor();
            if (cursor == null || !cursor.moveToPosition(position++)) {
                MethodBeat.o(90721);
                return null;
            }
            int id = cursor.getInt(idIndex);
            String path = cursor.getString(dataIndex);
            long timeStamp = cursor.getLong(dateIndex);
            int bucketId = cursor.getInt(bucketIdIndex);
            String bucketName = cursor.getString(bucketNameIndex);
            BucketItem mi = new BucketItem(bucketId, bucketName, id, timeStamp, path);
            MethodBeat.o(90721);
            return mi;
        }

        public void rewind() {
            this.position = 0;
        }

        /**
         * Load image buckets.
         *
         * @return the list of buckets in the table
         */
        public ArrayList<AlbumBucket> loadBuckets() {
            MethodBeat.i(90722);
            ArrayList<AlbumBucket> albums = new ArrayList<>();

            // Note this reads the grouped bucket rows from obtainVideoCursor. Each row's "_count"
            // column becomes the album's order, meaning its item count.
            Cursor cursor = MediaStoreSyncService.obtainVideoCursor();
            if (cursor == null) {
                MethodBeat.o(90722);
                return albums;
            }
            int idIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
            int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            int dateIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED);
            int bucketIdIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID);
            int bucketNameIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
            int countIndex = cursor.getColumnIndex("_count");

            // First create the union album
            albums.add(new AlbumBucket(0, "", "", null, 0));

            int numItems = 0;
            while (cursor.moveToNext()) {
                BucketItem mi = new BucketItem(cursor.getInt(bucketIdIndex),
                        cursor.getString(bucketNameIndex),
                        cursor.getInt(idIndex),
                        cursor.getLong(dateIndex),
                        cursor.getString(dataIndex));
                AlbumBucket album = new AlbumBucket(
                        cursor.getInt(bucketIdIndex),
                        cursor.getString(bucketNameIndex),
                        parentDirectory(mi.path), mi,
                        cursor.getInt(countIndex));
                albums.add(album);
                numItems += album.order;
            }
            cursor.close();

            // At last, set the All album count, which is the sum over the others.
            albums.get(0).order = numItems;
            MethodBeat.o(90722);
            return albums;
        }
    }

    public interface ProgressListener {
        void onProgress(AlbumLoader self, int what, ArrayList<AlbumBucket> albums);
    }
}
