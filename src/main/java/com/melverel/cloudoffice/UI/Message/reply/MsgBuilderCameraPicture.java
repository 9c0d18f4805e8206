package com.melverel.cloudoffice.UI.Message.reply;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;
import com.melverel.cloudoffice.UI.Message.entity.MsgPic;
import com.melverel.cloudoffice.Util.PictureUtil;
import com.melverel.cloudoffice.Util.SHA1Util;
import com.melverel.cloudoffice.Util.Utils;
import com.melverel.cloudoffice.plugin.gallery.album.entity.LocalAlbum;

import java.io.File;
import java.util.Date;

/**
 * Builds a picture message from a LocalAlbum taken by the camera.
 */
public class MsgBuilderCameraPicture extends MsgBuilder {

    public MsgBuilderCameraPicture(String senderId, String content, String id) {
        super(senderId, content, id);
    }

    @Override
    public BaseMessage build(Object data) {
        // Returns null when data is not a LocalAlbum or the file is missing or undecodable, so callers
        // must check for null.
        if (data instanceof LocalAlbum) {
            LocalAlbum localAlbum = (LocalAlbum) data;
            File pictureFile = new File(localAlbum.path);
            if (pictureFile.exists()) {
                MsgPic thumb = new MsgPic();
                String remotePath;
                if (localAlbum.path.contains("file://")) {
                    remotePath = localAlbum.path;
                } else {
                    remotePath = "file://" + localAlbum.path;
                }
                // Every size variant points at the same local file until an upload replaces them.
                thumb.setOriginalUrl(remotePath);
                thumb.setLargeUrl(remotePath);
                thumb.setMiddleUrl(remotePath);
                thumb.setSmallUrl(remotePath);
                thumb.setThumbUrl(remotePath);
                String fileSwh = Utils.getFileHash(pictureFile);
                thumb.setName(fileSwh);
                thumb.setName(pictureFile.getName());
                thumb.setTime(new Date().getTime());
                thumb.setSourceId(message.getSourceId());

                // The full image is decoded and turned by its stored rotation. This makes the
                // recorded width and height match the upright picture; for example, a 4000x3000
                // shot at 90 degrees is stored as 3000x4000.
                Bitmap bitmap = BitmapFactory.decodeFile(localAlbum.path);
                if (bitmap == null) {
                    return null;
                }
                Matrix matrix = new Matrix();
                int angle = PictureUtil.getRotationDegree(localAlbum.path);
                matrix.postRotate(angle);

                Bitmap bm1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
                if (bm1 != null) {
                    thumb.setWidth(bm1.getWidth());
                    thumb.setHeight(bm1.getHeight());
                    // The rotated bitmap is recycled once it has been measured, because only its
                    // size is kept.
                    if (!bm1.isRecycled()) {
                        bm1.recycle();
                    }
                }

                // Type "3" is the picture-upload type named on the UploadFile constructor.
                String type = "3";
                String folderId = "-1";
                UploadFile uploadFile = new UploadFile(type, folderId, localAlbum.path, pictureFile.getName());
                // The upload hash mixes the path with the current time, so repeated sends of one
                // file get different hashes.
                uploadFile.setHash(SHA1Util.sha1(uploadFile.getPath() + "/" + new Date().getTime()));
                // The original path is kept as the remote path so that MsgResend can restore it
                // into path.
                uploadFile.setRemotePath(localAlbum.path);


                message.setThumbnail(thumb);
                message.setUploadFile(uploadFile);
                message.setDeleted(false);
                return message;
            }
        }


        return null;
    }
}
