package com.melverel.cloudoffice.plugin.emotion.utils;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.Md5Util;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiItemDetail;

/**
 * Builds emoji image URLs whose file name is an MD5 of the timestamp, image type, face id and key,
 * followed by a cache-busting query.
 */
public class EmojiImageUrls {

    private static String key = "FACE_URL_SALT_PLACEHOLDER";
    private static String imgType = "img";
    private static String hdImgType = "hd_img";
    private static String bigImgType = "big_img";
    private static String facePath = "/0/face/";
    private static String httpScheme = "http://";

    /**
     * Picks the host string resource from the overseas setting.
     */
    protected static int getHostStringRes() {
        MethodBeat.i(91309);
        boolean isOverseas = SettingManager.getInstance().getConfigureSettings().isOverseas();
        if(isOverseas) {
            MethodBeat.o(91309);
            return R.string.bd9;
        } else {
            MethodBeat.o(91309);
            return R.string.bd6;
        }
    }

    public static String buildImageUrl(String faceId, String timestamp, String cacheTimestamp, Context context) {
        MethodBeat.i(91310);
        StringBuffer request = new StringBuffer();
        request.append(httpScheme);
        String realHost = context.getResources().getString(getHostStringRes());
        request.append(realHost);
        String hashedFileName = Md5Util.md5(timestamp + imgType + ":" + faceId + key) + ".png";
        request.append(facePath).append(hashedFileName).append("?t=").append(cacheTimestamp);
        MethodBeat.o(91310);
        return request.toString();
    }

    /**
     * The indicator id is passed as the timestamp argument of the hash; the cache time falls back
     * to "0" when no detail or cache time is found.
     */
    public static String buildImageUrlForDetail(String faceId, String indicatorId, Context context) {
        MethodBeat.i(91311);
        EmojiItemDetail detail = EmojiCache.getInstance().findDetail(faceId, indicatorId);
        String detailCacheTs = "0";
        if (detail != null && null != detail.getUtime()) {
            detailCacheTs = detail.getUtime();
        }
        String result = buildImageUrl(faceId, indicatorId, detailCacheTs, context);
        MethodBeat.o(91311);
        return result;
    }

    /**
     * Identical to buildImageUrl except that the hash input uses the hd_img type.
     */
    public static String buildHdImageUrl(String faceId, String timestamp, String cacheTimestamp, Context context) {
        MethodBeat.i(91312);
        StringBuffer request = new StringBuffer();
        request.append(httpScheme);
        String realHost = context.getResources().getString(getHostStringRes());
        request.append(realHost);
        String hashedFileName = Md5Util.md5(timestamp + hdImgType + ":" + faceId + key) + ".png";
        request.append(facePath).append(hashedFileName).append("?t=").append(cacheTimestamp);
        MethodBeat.o(91312);
        return request.toString();
    }

    /**
     * Same lookup and "0" fallback as buildImageUrlForDetail, for the HD URL.
     */
    public static String buildHdImageUrlForDetail(String faceId, String indicatorId, Context context) {
        MethodBeat.i(91313);
        EmojiItemDetail detail = EmojiCache.getInstance().findDetail(faceId, indicatorId);
        String detailCacheTs = "0";
        if (detail != null && null != detail.getUtime()) {
            detailCacheTs = detail.getUtime();
        }
        String result = buildHdImageUrl(faceId, indicatorId, detailCacheTs, context);
        MethodBeat.o(91313);
        return result;
    }
}
