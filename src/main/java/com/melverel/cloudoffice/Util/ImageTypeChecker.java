package com.melverel.cloudoffice.Util;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * File type checks (GIF by content, MIME type by name).
 */
public class ImageTypeChecker extends DisplayUtil {

    /** The MIME type of a file name by its extension; "image/*" for unknown pictures, else "*\/*". */
    public static String resolveType(String name) {
        String ext = getExtension(name).toLowerCase(Locale.US);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (type != null) {
            return type;
        }
        return isImageName(name) ? "image/*" : "*/*";
    }
}
