package com.melverel.cloudoffice.Base;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Util.NetworkUtil;

/**
 * Picks the addresses of one chat picture: the thumbnail, the middle (high-quality) picture and the
 * original with its extra parameters. Its users name the same parts in two ways (setThumbnail /
 * setThumbUrl, setSize / setFileSize, setCid / setCacheDir, setKid / setMimeType, setSha1 /
 * setFileExt); each pair sets one value.
 */
public class PictureUrlStrategy {

    /** Pictures up to this size (bytes) are loaded whole instead of as a middle-size copy. */
    private static final long SMALL_FILE_SIZE = 200 * 1024L;

    private final Context context;
    private String thumbUrl;
    private String middleUrl;
    private String source;
    private String originalUrl;
    private String extraParams = "";
    private String cid;
    private String kid;
    private String fileSha1;
    private long size;

    public PictureUrlStrategy(Context context) {
        this.context = context;
    }

    public PictureUrlStrategy setThumbnail(String thumbnail) {
        this.thumbUrl = thumbnail;
        return this;
    }

    public PictureUrlStrategy setThumbUrl(String thumbUrl) {
        return setThumbnail(thumbUrl);
    }

    public PictureUrlStrategy setMiddleUrl(String middleUrl) {
        this.middleUrl = middleUrl;
        return this;
    }

    public PictureUrlStrategy setSize(long size) {
        this.size = size;
        return this;
    }

    public PictureUrlStrategy setFileSize(long size) {
        return setSize(size);
    }

    public PictureUrlStrategy setSource(String source) {
        this.source = source;
        return this;
    }

    public PictureUrlStrategy setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
        return this;
    }

    public PictureUrlStrategy setExtraParams(String extraParams) {
        this.extraParams = extraParams == null ? "" : extraParams;
        return this;
    }

    public PictureUrlStrategy setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public PictureUrlStrategy setCacheDir(String cid) {
        return setCid(cid);
    }

    public PictureUrlStrategy setKid(String kid) {
        this.kid = kid;
        return this;
    }

    public PictureUrlStrategy setMimeType(String kid) {
        return setKid(kid);
    }

    public PictureUrlStrategy setSha1(String sha1) {
        this.fileSha1 = sha1;
        return this;
    }

    public PictureUrlStrategy setFileExt(String sha1) {
        return setSha1(sha1);
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    /** The middle-size picture, or the thumbnail when there is none. */
    public String getMiddleUrl() {
        return TextUtils.isEmpty(middleUrl) ? thumbUrl : middleUrl;
    }

    public String getHighQualityUrl() {
        return getMiddleUrl();
    }

    /** The original as set, else the source address with the extra parameters appended. */
    public String getOriginalUrl() {
        if (!TextUtils.isEmpty(originalUrl)) {
            return originalUrl;
        }
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        return source + extraParams;
    }

    public String getFileSha1() {
        return fileSha1;
    }

    public boolean isSmallFile() {
        return size > 0 && size <= SMALL_FILE_SIZE;
    }

    /** Without an original address the picture is looked up by its sha1 instead. */
    public boolean isUseOtherDefaultUrl() {
        return TextUtils.isEmpty(getOriginalUrl());
    }

    /** Small pictures, and any picture off Wi-Fi, are loaded as the smaller copy. */
    public boolean shouldLoadSmall() {
        return isSmallFile() || !NetworkUtil.isWifiConnected(context);
    }
}
