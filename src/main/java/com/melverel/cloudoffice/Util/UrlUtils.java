/*
 * Turns stored addresses and picture codes into full urls and checks whether an image is already
 * in ImageHeaderCache. resolveUrl completes relative addresses with the current user's url prefix.
 * resolveImageUrl instead picks the user's picture or image host depending on pictureIdPattern,
 * and the cache checks run their candidates through it before the lookup. Further helpers read
 * query parameters, strip or add query parts, and rewrite imgload addresses. All methods are
 * static and read the current user from the application instance at call time.
 */
package com.melverel.cloudoffice.Util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.PictureUrlStrategy;
import com.melverel.cloudoffice.Download.ImageHeaderCache;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.Util.log.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils {

    /**
     * Matched with find, so the code may appear anywhere in the string: P, then DL, BJ or SH, then
     * 32 hex digits. It is compiled again on each resolveImageUrl call.
     */
    static public String pictureIdPattern = "P(DL|BJ|SH)[0-9a-fA-F]{32}";

    /**
     * Checks run in order. Any url URLUtil accepts comes back untouched, empty or null gives "",
     * and a user without a prefix gets the input back; otherwise the result is prefix + url.
     * Example: prefix P and "a/b.png" give "Pa/b.png", with no slash added.
     */
    public static String resolveUrl(String url) {
        MethodBeat.i(90459);

        if (URLUtil.isValidUrl(url)) {
            MethodBeat.o(90459);
            return url;
        }
        if (TextUtils.isEmpty(url)) {
            MethodBeat.o(90459);
            return "";
        }
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser().getUrlPrefix() == null) {
            MethodBeat.o(90459);
            return url;
        }
        StringBuffer tmp = new StringBuffer(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUrlPrefix()).append(url);
        MethodBeat.o(90459);
        return tmp.toString();
    }

    public static String resolveImageUrl(String pickCode) {
        MethodBeat.i(90460);

        if (URLUtil.isNetworkUrl(pickCode)) { // 本身就是网络地址
            MethodBeat.o(90460);
            return pickCode;
        }

        if (URLUtil.isFileUrl(pickCode)) { // 文件地址
            MethodBeat.o(90460);
            return pickCode;
        }

        // Input that is neither a network nor a file url is treated as a code and prefixed. "PDL"
        // plus 32 hex digits gets the picture host, and any other text gets the image host, with
        // nothing inserted between host and code.
        Pattern pattern = Pattern.compile(pictureIdPattern);
        Matcher matcher = pattern.matcher(pickCode);
        StringBuffer sb;
        if (matcher.find()) {
            sb = new StringBuffer(YYWCloudOfficeApplication.getInstance().getCurrentUser().getPictureHost());
        } else {
            sb = new StringBuffer(YYWCloudOfficeApplication.getInstance().getCurrentUser().getImageHost());
        }
        MethodBeat.o(90460);
        return sb.append(pickCode).toString();
    }

    public static String resolveLocalUrl(Context context, String path) {
        MethodBeat.i(90461);
        if (TextUtils.isEmpty(path)) {
            MethodBeat.o(90461);
            return "";
        }
        // Adding the file scheme makes resolveImageUrl return app-storage paths unchanged; any
        // other path is treated as a code and gets a host prefix.
        if (FileUtils.isInAppStorage(context, path)) {
            path = "file://" + path;
        }
        String url = resolveImageUrl(path);
        MethodBeat.o(90461);
        return url;
    }

    /**
     * Completes a relative url with the current user's url prefix; absolute urls stay as they are.
     */
    public static String formatUrl(String url) {
        return resolveUrl(url);
    }

    public static String normalize(String url) {
        return resolveUrl(url);
    }

    public static String normalizeUrl(String url) {
        return resolveUrl(url);
    }

    public static String fixUrl(String url) {
        return resolveUrl(url);
    }

    /** True for an http or https address. */
    public static boolean isUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    /**
     * Cache signature of an image url: the url without its query, so a re-signed address of the
     * same image keeps its cache entry.
     */
    public static String getSignature(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int query = url.indexOf('?');
        // For example, "img.jpg?s=1" gives "img.jpg"; a url without '?' is returned whole.
        return query < 0 ? url : url.substring(0, query);
    }

    /**
     * Adds the time as the "t" query parameter, so a picture changed at another time is loaded anew.
     */
    public static String appendTimestamp(String url, Long time) {
        if (TextUtils.isEmpty(url) || time == null || time <= 0) {
            return url;
        }
        // For example, "a?x=1" with 5 gives "a?x=1&t=5", and "a" gives "a?t=5". A null, zero or
        // negative time leaves the url unchanged.
        return url + (url.indexOf('?') < 0 ? "?" : "&") + "t=" + time;
    }

    public static void setImageUrl(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    public static void loadImage(ImageView imageView, String url) {
        MethodBeat.i(90462);
        // Uses resolveUrl rather than resolveImageUrl, so a bare picture code gets the url prefix,
        // not a picture or image host.
        url = resolveUrl(url);
        ImageLoader.displayImage(YYWCloudOfficeApplication.getInstance(), url, imageView);
        MethodBeat.o(90462);
    }

    public static boolean isCached(String i0, String i1) {
        MethodBeat.i(90463);
        // A file url on either side counts as cached without any lookup. Otherwise each argument
        // is resolved like an image code, and the second is looked up only when the first misses.
        if (URLUtil.isFileUrl(i0) || URLUtil.isFileUrl(i1)) {
            MethodBeat.o(90463);
            return true;
        }
        String url = resolveImageUrl(i0);
        if (ImageHeaderCache.getInstance().hasCache(url)) {
            MethodBeat.o(90463);
            return true;
        }
        String url1 = resolveImageUrl(i1);
        boolean hasCache = ImageHeaderCache.getInstance().hasCache(url1);
        MethodBeat.o(90463);
        return hasCache;
    }

    public static boolean isAnyCached(String i0, String i1, String i2) {
        MethodBeat.i(90464);
        // Same rule as isCached, applied to three arguments and stopping at the first hit.
        if (URLUtil.isFileUrl(i0) || URLUtil.isFileUrl(i1) || URLUtil.isFileUrl(i2)) {
            MethodBeat.o(90464);
            return true;
        }
        if (ImageHeaderCache.getInstance().hasCache(resolveImageUrl(i0))) {
            MethodBeat.o(90464);
            return true;
        }
        if (ImageHeaderCache.getInstance().hasCache(resolveImageUrl(i1))) {
            MethodBeat.o(90464);
            return true;
        }
        boolean hasCache = ImageHeaderCache.getInstance().hasCache(resolveImageUrl(i2));
        MethodBeat.o(90464);
        return hasCache;
    }

    public static boolean isMessageCached(Context context, String cid, String kid, PictureMessage message) {
        MethodBeat.i(90465);

        StringBuilder extra = new StringBuilder(message.getUrlParams());
        // Type 2 messages fall back to the default params when none are set and always get
        // "&ico=svg" appended; other types use urlParams as given.
        if (message.getType() == 2) {
            if (TextUtils.isEmpty(message.getUrlParams())) {
                extra.append(message.getDefaultUrlParams());
            }
            extra.append("&ico=svg");
        }
        PictureUrlStrategy urlStrategy = new PictureUrlStrategy(context).setThumbnail(message.getThumbnail())
                .setSize(message.getSize()).setSource(message.getSource()).setCid(cid).setKid(kid)
                .setSha1(message.getSha1()).setExtraParams(extra.toString());
        // The lookup goes through pickCachedUrl, so only the single key it chooses is tested, not
        // every candidate.
        boolean result = isPictureCached(context, urlStrategy.getHighQualityUrl(), urlStrategy.getOriginalUrl(),
                urlStrategy.getFileSha1(), urlStrategy.isUseOtherDefaultUrl());
        MethodBeat.o(90465);
        return result;
    }

    public static boolean isPictureCached(Context context, String highQualityUrl, String originalUrl, String fileSha1,
                                          boolean useOtherDefaultUrl) {
        MethodBeat.i(90466);
        String finalUrl = pickCachedUrl(context, highQualityUrl, originalUrl, fileSha1, useOtherDefaultUrl);
        boolean cache = ImageHeaderCache.getInstance().hasCache(finalUrl);
        Logger.debug((Object) ("msgPictureBrowserHashCache cache=" + cache + " ,finalUrl=" + finalUrl));
        MethodBeat.o(90466);
        return cache;
    }

    /**
     * A non-empty sha1 that is cached wins. Otherwise the original url replaces the high-quality
     * one when it is non-empty and cached, or whenever Wi-Fi is connected; the && binds first, so
     * Wi-Fi alone picks the original url. After that, useOtherDefaultUrl with a non-empty sha1
     * overrides both.
     */
    private static String pickCachedUrl(Context context, String highQualityUrl, String originalUrl, String fileSha1,
                                        boolean useOtherDefaultUrl) {
        MethodBeat.i(90467);
        String finalUrl = highQualityUrl;
        if (TextUtils.isEmpty(fileSha1) || !ImageHeaderCache.getInstance().hasCache(fileSha1)) {
            if (!TextUtils.isEmpty(originalUrl) && ImageHeaderCache.getInstance().hasCache(originalUrl)
                    || NetworkUtil.isWifiConnected(context)) {
                finalUrl = originalUrl;
            }

            if (useOtherDefaultUrl && !TextUtils.isEmpty(fileSha1)) {
                finalUrl = fileSha1;
            }
        } else {
            finalUrl = fileSha1;
        }
        MethodBeat.o(90467);
        return finalUrl;
    }

    public static boolean isUrlAvailable(String url0, String url1, String url2) {
        MethodBeat.i(90468);
        final BooleanCache booleanCache = BooleanCache.getInstance();
        // Parsed as contains(url2) || ((contains(url0) || contains(url1)) && isCached(url0,
        // url1)). A hit on the third url alone is enough, while the first two also need an
        // image-cache entry.
        boolean result = booleanCache.contains(url2)
                || (booleanCache.contains(url0) || booleanCache.contains(url1)) && isCached(url0, url1);
        MethodBeat.o(90468);
        return result;
    }

    public static String getPreferredUrl(String i0, String i1) {
        MethodBeat.i(90469);
        // The second argument is preferred. The first is tried only when the second is not an
        // imgload address, and "" comes back when neither is.
        String url = getImgloadUrl(i1);
        if (!TextUtils.isEmpty(url)) {
            MethodBeat.o(90469);
            return url;
        }
        String imgloadUrl = getImgloadUrl(i0);
        MethodBeat.o(90469);
        return imgloadUrl;
    }

    private static String getImgloadUrl(String url) {
        MethodBeat.i(90470);
        if (TextUtils.isEmpty(url)) {
            MethodBeat.o(90470);
            return "";
        }

        // Only http(s) addresses containing "/imgload?" or "/?ct=imgload" are rewritten. Every
        // "i=<digits>" with its leading & is removed and "&i=1" appended, so "…/imgload?x=1&i=3"
        // becomes "…/imgload?x=1&i=1".
        if (url.startsWith("http") && (url.contains("/imgload?") || url.contains("/?ct=imgload"))) {
            String imgloadUrl = url.replaceAll("&?i=\\d+", "");
            imgloadUrl += "&i=1";
            MethodBeat.o(90470);
            return imgloadUrl;
        }
        MethodBeat.o(90470);
        return "";
    }

    public static String getQueryParam(String url, String name) {
        MethodBeat.i(90471);
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(name)) {
            // An empty url or name gives null, and so does a non-http(s) url. Otherwise Uri
            // returns the decoded value, or null when the parameter is absent.
            if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
                MethodBeat.o(90471);
                return null;
            }
            String value = Uri.parse(url).getQueryParameter(name);
            MethodBeat.o(90471);
            return value;
        }
        MethodBeat.o(90471);
        return null;
    }

    public static String getUrlParam(String url) {
        MethodBeat.i(90472);
        String urParam = getQueryParam(url, "r");
        // An empty r counts as missing, so h is used instead; if both are absent the result is
        // null.
        if (!TextUtils.isEmpty(urParam)) {
            MethodBeat.o(90472);
            return urParam;
        }
        MethodBeat.o(90472);
        return getQueryParam(url, "h");
    }

    public static void logUrl(String url) {
    }

    public static boolean isSizeRatioInvalid(int width, int height) {
        // A zero side is never flagged. Example: 500x100 is flagged (500 > 400), 100x250 is
        // flagged (250 > 200), and 300x100 passes.
        return width != 0 && height != 0 && (width > 4 * height || height > 2 * width);
    }
}
