package com.melverel.cloudoffice.Util;

import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

/**
 * Turns the avatar paths the server sends into full addresses (the user's url prefix before a
 * relative path); the helpers of DisplayUtil are available under this name too.
 */
public class AvatarUtils extends DisplayUtil {

    public static String getAvatarUrl(String face) {
        if (TextUtils.isEmpty(face)) {
            return "";
        }
        if (face.contains("://") || YYWCloudOfficeApplication.getInstance().getCurrentUser() == null) {
            return face;
        }
        return UrlUtils.resolveUrl(face);
    }

    public static String getFaceUrl(String face) {
        return getAvatarUrl(face);
    }

    public static String formatAvatar(String face) {
        return getAvatarUrl(face);
    }

    public static String formatFaceUrl(String face) {
        return getAvatarUrl(face);
    }

    public static String formatUrl(String face) {
        return getAvatarUrl(face);
    }

    public static String toAvatarUrl(String face) {
        return getAvatarUrl(face);
    }

    public static String toFaceUrl(String face) {
        return getAvatarUrl(face);
    }
}
