package com.melverel.cloudoffice.Upload.util;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * File name to extension, MIME type and category ("image", "video", "audio", "text",
 * "application"). Lookups go to the platform's MimeTypeMap first, then to the app's own table of
 * the types its file list shows.
 */
public class MimeTypes {
    public static final String DEFAULT_MIME_TYPE = "application/octet-stream";

    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        String[][] table = {
                {"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"png", "image/png"}, {"gif", "image/gif"},
                {"bmp", "image/bmp"}, {"webp", "image/webp"}, {"heic", "image/heic"}, {"tif", "image/tiff"},
                {"tiff", "image/tiff"}, {"ico", "image/x-icon"}, {"svg", "image/svg+xml"},
                {"mp4", "video/mp4"}, {"3gp", "video/3gpp"}, {"avi", "video/x-msvideo"}, {"mkv", "video/x-matroska"},
                {"mov", "video/quicktime"}, {"flv", "video/x-flv"}, {"f4v", "video/x-f4v"}, {"wmv", "video/x-ms-wmv"},
                {"asf", "video/x-ms-asf"}, {"m4v", "video/x-m4v"}, {"mpg", "video/mpeg"}, {"mpeg", "video/mpeg"},
                {"mpe", "video/mpeg"}, {"rm", "video/vnd.rn-realvideo"}, {"rmvb", "video/vnd.rn-realvideo"},
                {"ts", "video/mp2t"}, {"m2ts", "video/mp2t"}, {"webm", "video/webm"}, {"divx", "video/divx"},
                {"mp3", "audio/mpeg"}, {"wav", "audio/x-wav"}, {"amr", "audio/amr"}, {"m4a", "audio/mp4"},
                {"aac", "audio/aac"}, {"flac", "audio/flac"}, {"ape", "audio/ape"}, {"ogg", "audio/ogg"},
                {"wma", "audio/x-ms-wma"}, {"mid", "audio/midi"},
                {"txt", "text/plain"}, {"htm", "text/html"}, {"html", "text/html"}, {"xml", "text/xml"},
                {"csv", "text/csv"}, {"css", "text/css"}, {"js", "text/javascript"}, {"java", "text/plain"},
                {"c", "text/plain"}, {"cpp", "text/plain"}, {"h", "text/plain"}, {"log", "text/plain"},
                {"pdf", "application/pdf"}, {"doc", "application/msword"},
                {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
                {"xls", "application/vnd.ms-excel"},
                {"xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
                {"ppt", "application/vnd.ms-powerpoint"},
                {"pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
                {"zip", "application/zip"}, {"rar", "application/x-rar-compressed"}, {"7z", "application/x-7z-compressed"},
                {"apk", "application/vnd.android.package-archive"}, {"json", "application/json"},
        };
        for (String[] row : table) {
            TYPES.put(row[0], row[1]);
        }
    }

    /** The extension without the dot, lower-cased; "" when the name has none. */
    public static String getExtension(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        int dot = name.lastIndexOf('.');
        if (dot <= slash || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** The extension with its dot, as written in the name (".JPG" stays upper-case); "" when none. */
    public static String getDotExtension(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        int dot = name.lastIndexOf('.');
        if (dot <= slash || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot);
    }

    /** The MIME type of a file name or path, {@link #DEFAULT_MIME_TYPE} when it is not known. */
    public static String getMimeType(String name) {
        String ext = getExtension(name);
        if (ext.isEmpty()) {
            return DEFAULT_MIME_TYPE;
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (type == null) {
            type = TYPES.get(ext);
        }
        return type != null ? type : DEFAULT_MIME_TYPE;
    }

    /** The top-level part of the MIME type ("image", "video", ...); never null. */
    public static String getCategory(String name) {
        String type = getMimeType(name);
        int slash = type.indexOf('/');
        return slash > 0 ? type.substring(0, slash) : type;
    }

    /** True for a name with an image extension, or for an image MIME type itself. */
    public static boolean isImage(String nameOrType) {
        return isOfCategory(nameOrType, "image");
    }

    public static boolean isVideo(String nameOrType) {
        return isOfCategory(nameOrType, "video");
    }

    private static boolean isOfCategory(String nameOrType, String category) {
        if (TextUtils.isEmpty(nameOrType)) {
            return false;
        }
        if (nameOrType.startsWith(category + "/")) {
            return true;
        }
        return category.equals(getCategory(nameOrType));
    }
}
