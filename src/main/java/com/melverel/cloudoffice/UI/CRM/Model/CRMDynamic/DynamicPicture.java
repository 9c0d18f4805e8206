package com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 动态中的一张图片：显示用的地址、原图地址、尺寸和类型（0 普通，1 GIF）。
 */
public class DynamicPicture implements Serializable {

    private final String url;
    private final String sourceUrl;
    private final int width;
    private final int height;
    private final int type;

    /**
     * The 480 px picture is shown; the 1440 px one (else the 800 px one) is the source.
     */
    public DynamicPicture(DynamicImageModel image) {
        this.url = !TextUtils.isEmpty(image.getUrl480()) ? image.getUrl480() : image.getThumbUrl();
        this.sourceUrl = !TextUtils.isEmpty(image.getUrl1440()) ? image.getUrl1440() : image.getUrl800();
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.type = url != null && url.toLowerCase().contains(".gif") ? 1 : 0;
    }

    public String getUrl() {
        return url;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    /**
     * The shown address is the cache key, so the same picture is cached once.
     */
    public String getCacheKey() {
        return url == null ? "" : url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getType() {
        return type;
    }
}
