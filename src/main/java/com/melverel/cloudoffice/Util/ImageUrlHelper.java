package com.melverel.cloudoffice.Util;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.bumptech.glide.load.model.GlideUrl;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.builder.UrlPathExtractor;

/**
 * Turns the image addresses that the server sends (full urls, picture codes, paths relative to the
 * user's image host, local paths) into what Glide loads: a network image becomes a GlideUrl that
 * carries the user's cookies and a cache key without the changing signature parts; a local file
 * stays a "file://" string.
 */
public class ImageUrlHelper {
    private static final ImageUrlHelper INSTANCE = new ImageUrlHelper();

    public static ImageUrlHelper getInstance() {
        return INSTANCE;
    }

    /** The full address of url: network and file urls as they are, local paths as file urls, codes on the image host. */
    public String getRealUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (URLUtil.isNetworkUrl(url) || URLUtil.isFileUrl(url) || url.startsWith("content://")) {
            return url;
        }
        if (url.startsWith("/")) {
            return "file://" + url;
        }
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser() == null) {
            return url;
        }
        return UrlUtils.resolveImageUrl(url);
    }

    /** The Glide model of url; null for an empty url. */
    public Object resolve(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String real = getRealUrl(url);
        if (!URLUtil.isNetworkUrl(real)) {
            return real;
        }
        return new GlideCookieUrl(real, GlideCookieUrl.buildCookieHeaders(), new UrlPathExtractor(real).extractPath());
    }

    /** Like resolve, always a GlideUrl for a network address; null otherwise. */
    public GlideUrl getGlideUrl(String url) {
        Object model = resolve(url);
        return model instanceof GlideUrl ? (GlideUrl) model : null;
    }

    public Object create(String url) {
        return resolve(url);
    }

    public Object getImageUrl(String url) {
        return resolve(url);
    }

    public Object buildUrl(String url) {
        return resolve(url);
    }

    public Object resolveUrl(String url) {
        return resolve(url);
    }

    public Object wrapUrl(String url) {
        return resolve(url);
    }

    public Object formatUrl(String url) {
        return resolve(url);
    }

    public Object getUrl(String url) {
        return resolve(url);
    }

    public Object toLoadModel(String url) {
        return resolve(url);
    }

    public Object buildImageUrl(String url) {
        return resolve(url);
    }

    public Object toUrl(String url) {
        return resolve(url);
    }

    public Object toLoadUrl(String url) {
        return resolve(url);
    }

    public Object toImageUrl(String url) {
        return resolve(url);
    }

    public Object buildModel(String url) {
        return resolve(url);
    }

    public Object convertUrl(String url) {
        return resolve(url);
    }
}
