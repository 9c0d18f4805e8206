package com.melverel.cloudoffice.UI.Message.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The list utils of the chat part.
 */
public class ListUtils {

    public ListUtils() {
    }

    /**
     * Splits a comma-separated id string ("1,2,3") into its non-empty parts; null or "" gives an
     * empty list.
     */
    public static List<String> toStringList(String joined) {
        List<String> result = new ArrayList<>();
        if (TextUtils.isEmpty(joined)) {
            return result;
        }
        for (String part : joined.split(",")) {
            if (!TextUtils.isEmpty(part.trim())) {
                result.add(part.trim());
            }
        }
        return result;
    }
}
