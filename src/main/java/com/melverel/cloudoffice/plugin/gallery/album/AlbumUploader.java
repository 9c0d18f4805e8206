package com.melverel.cloudoffice.plugin.gallery.album;

import android.content.Context;

import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.entity.ItemInfo;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送网盘相册中选中的图片：网盘文件已在服务端，逐个按选择顺序交给回调，带上序号与总数
 */
public class AlbumUploader {

    public interface Callback {
        void onUploaded(ItemInfo item);
    }

    /**
     * Only the cloud files of the selection (FileModel2 items) are handed on; local photos are sent
     * by the caller itself. index counts from 0 among the cloud files and count is their number.
     */
    public static void upload(Context context, List<AlbumItem> albums, Callback callback) {
        if (albums == null || callback == null) {
            return;
        }
        List<FileModel2> files = new ArrayList<>();
        for (AlbumItem item : albums) {
            if (item instanceof FileModel2) {
                files.add((FileModel2) item);
            }
        }
        for (int i = 0; i < files.size(); i++) {
            callback.onUploaded(new ItemInfo(i, files.size(), files.get(i)));
        }
    }
}
