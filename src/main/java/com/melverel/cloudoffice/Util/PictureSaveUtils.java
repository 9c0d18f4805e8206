/*
 * Decides whether a chat picture may be saved on the device. It checks, in order, the forbid flag,
 * at least one picture URL, mounted external storage and, below Android 10, the storage write
 * permission.
 */
package com.melverel.cloudoffice.Util;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;

import java.util.Collections;

/**
 * 聊天图片能否保存到本地
 */
public class PictureSaveUtils {

    /**
     * 图片没有禁止保存、有图片地址、外部存储可写且有写存储权限时才能保存
     */
    public static boolean canSave(Context context, String groupId, String chatId, PictureMessage picture) {
        if (context == null || picture == null || picture.isForbidSave()) {
            return false;
        }
        // Any one of the source, middle or thumbnail URLs is enough.
        if (TextUtils.isEmpty(picture.getSrcPicUrl()) && TextUtils.isEmpty(picture.getMiddlePicUrl())
                && TextUtils.isEmpty(picture.getThumbPicUrl())) {
            return false;
        }
        // Checked before the version test, so unmounted storage blocks saving on every Android
        // version.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return false;
        }
        // Android 10 起保存到相册走 MediaStore，不需要写存储权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        return PermissionUtil.hasPermissions(context, Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }
}
