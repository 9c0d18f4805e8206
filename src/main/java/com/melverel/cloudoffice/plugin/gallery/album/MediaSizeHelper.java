package com.melverel.cloudoffice.plugin.gallery.album;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.ImageHeaderCache;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.entity.ItemInfo;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.log.LogHelper;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumItem;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 过滤读取尺寸大小 帮助类
 */
public class MediaSizeHelper {

    /**
     * Builds the size string on the io scheduler and delivers it on the main thread. A failure is
     * reported as onRetrieve(null), the same as an empty input list.
     */
    public static void fetchSizeString(Context context, List<FileModel2> items, final StringCallback callback) {
        MethodBeat.i(91079);
        Observable.defer((Func0<Observable<String>>) () -> buildSizeObservable(context, items)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onError(Throwable e) {
                MethodBeat.i(90715);
                if (callback != null) {
                    callback.onRetrieve(null);
                }
                MethodBeat.o(90715);
            }

            @Override
            public void onNext(String s) {
                MethodBeat.i(90716);
                if (callback != null) {
                    callback.onRetrieve(s);
                }
                MethodBeat.o(90716);
            }

            @Override
            public void onCompleted() {
            }
        });
        MethodBeat.o(91079);
    }

    /**
     * Deferred through Func0 so the string is built on the subscribing io thread rather than the
     * caller's thread.
     */
    private static Observable<String> buildSizeObservable(Context context, List<FileModel2> items) {
        MethodBeat.i(91085);

        Observable<String> observable = Observable.just(buildSizeString(context, items));
        MethodBeat.o(91085);
        return observable;
    }

    /**
     * Returns null for a null or empty list; otherwise one "pickId|type|size" entry per item,
     * comma-separated, where type is 3 for gif, 4 for svg and 1 otherwise. Example:
     * "a1|3|640*480,b2|1|0x0".
     */
    public static String buildSizeString(Context context, List<FileModel2> items) {
        MethodBeat.i(91080);

        if (items == null || items.isEmpty()) {
            MethodBeat.o(91080);
            return null;
        }
        StringBuilder builder = new StringBuilder();

        for (int i = 0, size = items.size(); i < size; i++) {
            FileModel2 item = items.get(i);
            builder.append(item.getPickFileId()).append("|");
            String ext = FileUtils.getFileExtension(item.getName());
            if ("gif".equalsIgnoreCase(ext)) {
                builder.append(3);
            } else if ("svg".equalsIgnoreCase(ext)) {
                builder.append(4);
            } else {
                builder.append(1);
            }

            //图片大小
            Map<String, List<String>> map = ImageHeaderCache.getInstance().getHeaders(item.getPreviewUrl());

            List<String> headerValues = null;
            if (map != null) {
                headerValues = map.get("original-size");
            }
            // Falls back to "0x0" when there is no cached header, the header list is empty, or its
            // first value is empty.
            String meta = "0x0";
            if (headerValues != null && !headerValues.isEmpty()) {
                meta = headerValues.get(0);
            }
            if (TextUtils.isEmpty(meta)) {
                meta = "0x0";
            }
            builder.append("|").append(meta);
            LogHelper.log("map - > " + map);
            // Adds a comma only between entries, never after the last one.
            if (i < items.size() - 1) {
                builder.append(",");
            }
        }
        LogHelper.log("map - > " + builder.toString());
        String str = builder.toString();
        MethodBeat.o(91080);
        return str;
    }

    public static void fetchMessages(Context context, List<AlbumItem> albumItems, final MessageCallback callback) {
        MethodBeat.i(91081);
        // Each item is cast to FileModel2; an item of any other AlbumItem subtype is skipped and
        // the remaining items are still delivered.
        Observable.from(albumItems).map(albumItem -> convertItem(context, albumItem)).filter(item -> item != null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(item -> {
            notifyResult(callback, item);
        }, throwable -> Logger.debug("fetchMessages error: " + throwable));

        MethodBeat.o(91081);
    }

    private static ItemInfo convertItem(Context context, AlbumItem albumItem) {
        MethodBeat.i(91084);
        ItemInfo item = albumItem instanceof FileModel2 ? createMessage(context, (FileModel2) albumItem) : null;
        MethodBeat.o(91084);
        return item;
    }

    private static void notifyResult(MessageCallback callback, ItemInfo item) {
        MethodBeat.i(91083);
        if (callback != null) {
            callback.onRetrieve(item);
        }
        MethodBeat.o(91083);
    }

    public static ItemInfo createMessage(Context context, FileModel2 item) {
        MethodBeat.i(91082);
        //图片大小
        Map<String, List<String>> map = ImageHeaderCache.getInstance().getHeaders(item.getPreviewUrl());

        List<String> headerValues = null;
        if (map != null) {
            headerValues = map.get("original-size");
        }
        String meta = "0x0";
        if (headerValues != null && !headerValues.isEmpty()) {
            meta = headerValues.get(0);
        }
        if (TextUtils.isEmpty(meta)) {
            meta = "0x0";
        }

        Logger.debug("getMsgFileSize size=" + meta);
        // 200x200 is the default when the size cannot be parsed. Only a value split by '*' into
        // exactly two numeric parts is used, so the "0x0" fallback also yields 200x200.
        int w = 200, h = 200;
        String[] sizes = meta.split("\\*");
        if (sizes.length == 2) {
            try {
                w = Integer.valueOf(sizes[0]);
                h = Integer.valueOf(sizes[1]);
            } catch (NumberFormatException e) {
                w = 200;
                h = 200;
            }
        }
        ItemInfo info = new ItemInfo(w, h, item);
        MethodBeat.o(91082);
        return info;
    }

    public interface StringCallback {
        void onRetrieve(String sizeString);
    }

    public interface MessageCallback {
        void onRetrieve(ItemInfo message);
    }
}
