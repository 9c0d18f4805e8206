package com.melverel.cloudoffice.plugin.gallery.album.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.AsyncTaskRunner;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.plugin.gallery.album.d.ImageFileFilter;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumBucket;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumFolder;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumIndex;
import com.melverel.cloudoffice.plugin.gallery.album.model.BucketItem;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Builds the album index either from MediaStore directly (videos, audio) or from the incremental
 * scanner (album.AlbumLoader) callback (images, and images plus videos), and posts it through postUpdate.
 */
public class AlbumLoader extends AsyncTaskRunner {

    private AlbumIndex albums;

    // 1 = images, 2 = videos, 4 = audio, 5 = images and videos
    private int mimeType;
    private AlbumIndex videoAlbums;

    private com.melverel.cloudoffice.plugin.gallery.album.AlbumLoader scanner;

    public AlbumLoader(Context context, int mimeType) {
        super(context);
        MethodBeat.i(90908);
        this.mimeType = mimeType;
        MethodBeat.o(90908);
    }

    @Override
    protected void resetSession() {
        MethodBeat.i(90909);
        // For mimeType 1 and 5 this returns null and the index is filled later in scanCallback, so
        // nothing is posted here.
        AlbumIndex result = queryAlbums();
        if (result != null) {
            result.postUpdate();
        }
        MethodBeat.o(90909);
    }

    /**
     * Bucket 0 is always the "all" bucket and buckets from index 1 are folders keyed by their
     * subtitle.
     */
    private com.melverel.cloudoffice.plugin.gallery.album.AlbumLoader.ProgressListener scanCallback = new com.melverel.cloudoffice.plugin.gallery.album.AlbumLoader.ProgressListener() {
        @Override
        public void onProgress(com.melverel.cloudoffice.plugin.gallery.album.AlbumLoader scanner, int resultCode, ArrayList<AlbumBucket> buckets) {
            MethodBeat.i(90918);
            // Result code 1 only refreshes counts and covers of folders already loaded, and it
            // relies on the "" header that mergeScanResult creates; before the first merge it does
            // nothing.
            if (resultCode == 1) {
                if (albums != null) {
                    albums.getFoldersByKey().get("").count = buckets.get(0).order;
                    for (int i = 1; i < buckets.size(); i++) {
                        AlbumBucket bucket = buckets.get(i);
                        String key = bucket.subtitle;
                        AlbumFolder folder = albums.getFoldersByKey().get(key);
                        if (folder == null) {
                            folder = new AlbumFolder();
                            folder.folderId = key;
                            folder.name = bucket.title;
                            addAlbum(albums, key, folder);
                        }
                        albums.getFoldersByKey().get(key).count = bucket.order;
                        albums.getFoldersByKey().get(key).coverPath = bucket.header.subtitle;
                    }
                    albums.postUpdate();
                }
            } else {
                // Any other code appends newly scanned items, and -1 also marks the scan as
                // finished.
                mergeScanResult(scanner, resultCode, buckets);
                // Video folders whose key matches an image folder are appended to it and removed
                // from videoAlbums, so the next callback cannot append them twice. The "" key
                // matches too, so all videos join the "all" list once.
                if (mimeType == 5 && videoAlbums != null) {
                    Set<String> eKeys = albums.getFoldersByKey().keySet();
                    for (String eKey : eKeys) {
                        Set<String> vKeys = videoAlbums.getFoldersByKey().keySet();
                        for (String vKey : vKeys) {
                            if (eKey.equals(vKey)) {
                                albums.getPhotosByFolder().get(eKey).addAll(videoAlbums.getPhotosByFolder().get(vKey));
                                videoAlbums.getPhotosByFolder().remove(vKey);
                                videoAlbums.getFoldersByKey().remove(vKey);
                                break;
                            }
                        }
                    }
                    // Video-only folders left over are moved into the image index under their own
                    // key.
                    if (!videoAlbums.getPhotosByFolder().isEmpty()) {
                        Set<String> vFolderKeys = videoAlbums.getFoldersByKey().keySet();
                        for (String key : vFolderKeys) {
                            albums.getFoldersByKey().put(key, videoAlbums.getFoldersByKey().get(key));
                            albums.getFolders().add(videoAlbums.getFoldersByKey().get(key));
                            albums.getPhotosByFolder().put(key, videoAlbums.getPhotosByFolder().get(key));
                        }
                        videoAlbums.getPhotosByFolder().clear();
                        videoAlbums.getFoldersByKey().clear();
                    }
                }
                albums.postUpdate();
            }
            MethodBeat.o(90918);
        }
    };

    /**
     * Bucket item lists grow from one callback to the next, so each list is read from the count of
     * scanned items already stored, not counting merged videos. With 40 stored and 55 in the
     * bucket, only items 40 to 54 are added.
     */
    private void mergeScanResult(com.melverel.cloudoffice.plugin.gallery.album.AlbumLoader scanner, int resultCode, ArrayList<AlbumBucket> buckets) {
        MethodBeat.i(90910);
        // The "" header is created on the first callback only, and every later step expects it to
        // exist.
        if (albums == null) {
            albums = new AlbumIndex();
            // add the "all" header
            AlbumFolder header = new AlbumFolder();
            header.folderId = "";
            header.name = context.getString(R.string.album_all_photos);
            if (buckets.size() > 0) {
                header.coverPath = buckets.get(0).header.subtitle;
            }
            addAlbum(albums, "", header);
        }
        int pos = countScanned(albums.getPhotosByFolder().get(""));
        while (buckets.size() > 0 && pos < buckets.get(0).items.size()) {
            LocalPhoto photo = new LocalPhoto();
            BucketItem bi = buckets.get(0).items.get(pos);
            photo.id = String.valueOf(bi.id);
            photo.path = bi.path;
            if (mimeType == 5) {
                // The scanner yields only images, so in combined mode these items are marked 1 and
                // the videos from MediaStore are marked 2.
                photo.mimeType = 1;
            } else {
                photo.mimeType = mimeType;
            }
            albums.getPhotosByFolder().get("").add(photo);
            pos++;
        }
        for (int i = 1; i < buckets.size(); i++) {
            AlbumBucket bucket = buckets.get(i);
            String key = bucket.subtitle;
            AlbumFolder folder = albums.getFoldersByKey().get(key);
            if (folder == null) {
                folder = new AlbumFolder();
                folder.folderId = key;
                folder.name = bucket.title;
                addAlbum(albums, key, folder);
            }
            addItems(albums, folder, countScanned(albums.getPhotosByFolder().get(folder.folderId)), buckets.get(i));
        }

        // On the final result the counts are recomputed from the lists and each cover is set to
        // the first item in the list; then the scanner is closed.
        if (resultCode == -1) {
            Set<Map.Entry<String, ArrayList<LocalPhoto>>> set = albums.getPhotosByFolder().entrySet();
            for (Iterator<Map.Entry<String, ArrayList<LocalPhoto>>> it = set.iterator(); it.hasNext(); ) {
                Map.Entry<String, ArrayList<LocalPhoto>> entry = it.next();
                AlbumFolder folder = albums.getFoldersByKey().get(entry.getKey());
                folder.count = entry.getValue().size();
                if (folder.count > 0) {
                    folder.coverPath = entry.getValue().get(0).path;
                }
            }
            scanner.close();
        }

        MethodBeat.o(90910);
    }

    private AlbumIndex queryAlbums() {
        MethodBeat.i(90911);
        AlbumIndex albums = null;

        Uri uri;
        switch (mimeType) {
            case 1:
                // The scanner reports through scanCallback, and cancel() closes it.
                scanner = new com.melverel.cloudoffice.plugin.gallery.album.AlbumLoader(context, scanCallback);
                scanner.start();
                MethodBeat.o(90911);
                return null;
            case 2:
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                break;
            case 4:
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                break;
            case 5:
                // In mode 5 videos are read from MediaStore first, so they are ready to merge when
                // the scanner's first result arrives.
                videoAlbums = queryMediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null);
                scanner = new com.melverel.cloudoffice.plugin.gallery.album.AlbumLoader(context, scanCallback);
                scanner.start();
                MethodBeat.o(90911);
                return null;
            default:
                // Only 1, 2, 4 and 5 are accepted.
                IllegalArgumentException e = new IllegalArgumentException("mimeType=" + mimeType + " is not correct.");
                MethodBeat.o(90911);
                throw e;
        }

        albums = queryMediaStore(uri, null);
        MethodBeat.o(90911);
        return albums;
    }

    /**
     * Each element of args adds a "mime_type=?" term joined by " or ". Two types give "mime_type=?
     * or mime_type=?". Null or empty args select every row.
     */
    private AlbumIndex queryMediaStore(Uri uri, String[] args) {
        MethodBeat.i(90912);
        StringBuilder selection = new StringBuilder();
        if (args != null && args.length > 0) {
            for (int i = 0; i < args.length; i++) {
                selection.append("mime_type").append("=?");
                if (i < args.length - 1) {
                    selection.append(" or ");
                }
            }
        } else {
            args = null;
        }
        String where = selection.length() > 0 ? selection.toString() : null;

        FilenameFilter filter = null;
        if (mimeType == 1)
            filter = new ImageFileFilter();

        String[] projection = new String[]{MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Video.Media.DURATION,
                MediaStore.Files.FileColumns.DATE_ADDED};
        AlbumIndex albums = new AlbumIndex();

        Cursor cursor = null;
        // Up to three tries. Each try starts a new index, so rows from a failed try are dropped;
        // if all three fail, the index from the last try is returned, possibly partly filled.
        int attempts = 3;
        while (attempts > 0) {
            try {
                albums = new AlbumIndex();
                // Rows come newest first, so the first entry in every folder is the newest and is
                // used as the cover.
                cursor = context.getContentResolver().query(uri, projection, where, args, "date_added DESC");

                int idCol = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
                int pathCol = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                int durationCol = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);

                // add the "all" header, or the video header for video queries
                AlbumFolder folder = new AlbumFolder();
                folder.folderId = "";
                folder.name = context.getString(mimeType == 2 ? R.string.album_all_videos : R.string.album_all_photos);
                addAlbum(albums, folder.folderId, folder);

                while (cursor.moveToNext()) {
                    String path = cursor.getString(pathCol);
                    if (filter != null && !filter.accept(null, path)) {
                        continue;
                    }
                    // Paths with no '/' cannot be put in a folder and are skipped.
                    int index = path.lastIndexOf('/');
                    if (index == -1)
                        continue;
                    File file = new File(path);
                    long size = file.length();
                    // Rows whose file is missing, is not a regular file or is empty are skipped.
                    if (!file.exists() || !file.isFile() || size <= 0) {
                        Log.i("yyw_gallery", "文件不存在：" + path);
                        continue;
                    }
                    String key = path.substring(0, path.lastIndexOf('/'));
                    // A file at the root, such as "/a.mp4", gives an empty key. It is skipped so
                    // it cannot fall into the "" header.
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    LocalPhoto photo = new LocalPhoto();
                    photo.id = cursor.getString(idCol);
                    photo.path = path;
                    photo.size = size;
                    photo.duration = cursor.getLong(durationCol);
                    // Mode 5 calls this method only for the video URI, so 2 is set here.
                    if (mimeType != 5)
                        photo.mimeType = mimeType;
                    else photo.mimeType = 2;
                    if (!albums.getFoldersByKey().containsKey(key)) {
                        //add folder
                        String newKey = key;
                        String name;
                        // The folder name is the last path segment: "/sdcard/DCIM/Camera" gives
                        // "Camera".
                        int start = newKey.lastIndexOf('/');
                        if (newKey.lastIndexOf('/') == -1) {
                            name = newKey;
                        } else if (start < newKey.length() - 1) {
                            name = newKey.substring(start + 1);
                        } else {
                            name = newKey.substring(start);
                        }
                        folder = new AlbumFolder();
                        folder.folderId = key;
                        folder.name = name;
                        addAlbum(albums, key, folder);
                    }
                    albums.getPhotosByFolder().get(key).add(photo);
                    // Every kept row is added both to its folder and to the "all" list.
                    albums.getPhotosByFolder().get("").add(photo);
                }
                Set<Map.Entry<String, ArrayList<LocalPhoto>>> set = albums.getPhotosByFolder().entrySet();
                for (Iterator<Map.Entry<String, ArrayList<LocalPhoto>>> it = set.iterator(); it.hasNext(); ) {
                    Map.Entry<String, ArrayList<LocalPhoto>> entry = it.next();
                    folder = albums.getFoldersByKey().get(entry.getKey());
                    folder.count = entry.getValue().size();
                    if (folder.count > 0) {
                        folder.coverPath = entry.getValue().get(0).path;
                    }
                }
                break;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
            }
            attempts--;
        }

        MethodBeat.o(90912);
        return albums;
    }

    /**
     * The key map, the ordered folder list and the per-key photo list are kept in step. Other code
     * looks up a photo list by any folder key without a null check, so new folders must be added
     * only through this method.
     */
    private void addAlbum(AlbumIndex albums, String key, AlbumFolder folder) {
        MethodBeat.i(90913);
        albums.getFoldersByKey().put(key, folder);
        albums.getFolders().add(folder);
        albums.getPhotosByFolder().put(key, new ArrayList<LocalPhoto>());
        MethodBeat.o(90913);
    }

    private int countScanned(ArrayList<LocalPhoto> photos) {
        int n = 0;
        for (LocalPhoto p : photos) {
            if (p.mimeType != 2) {
                n++;
            }
        }
        return n;
    }

    /**
     * Appends the bucket items from pos onward, so items already stored are not added again.
     */
    private void addItems(AlbumIndex albums, AlbumFolder folder, int pos, AlbumBucket bucket) {
        MethodBeat.i(90914);
        while (pos < bucket.items.size()) {
            LocalPhoto photo = new LocalPhoto();
            BucketItem bi = bucket.items.get(pos);
            photo.id = String.valueOf(bi.id);
            photo.path = bi.path;
            photo.mimeType = mimeType;
            albums.getPhotosByFolder().get(folder.folderId).add(photo);
            pos++;
        }
        MethodBeat.o(90914);
    }

    /**
     * Stops a running scan. In modes 2 and 4 no scanner is created, so this does nothing.
     */
    public void cancel() {
        MethodBeat.i(90915);
        if (scanner != null) {
            scanner.close();
        }
        MethodBeat.o(90915);
    }
}
