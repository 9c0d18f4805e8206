/*
 * Builds the share title and link for a calendar search by tags and keyword; both methods accept a
 * null tag list and empty strings.
 */
package com.melverel.cloudoffice.UI.Calendar.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 按标签与关键词搜索日程时，分享和复制用的标题与链接
 */
public class CalendarSearchUtils {

    /**
     * 标题：每个标签写成 [标签]，后接关键词
     */
    public static String getShareTitle(List<String> tags, String keyword) {
        StringBuilder sb = new StringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                // Null or empty tags are skipped, so tags ["a", "", "b"] with keyword "x" give
                // "[a][b]x"; no tags and no keyword give "".
                if (!TextUtils.isEmpty(tag)) {
                    sb.append("[").append(tag).append("]");
                }
            }
        }
        if (!TextUtils.isEmpty(keyword)) {
            sb.append(keyword);
        }
        return sb.toString();
    }

    /**
     * 链接：同日程搜索页的搜索链接，不限人员、时间和日程类型
     */
    public static String getShareUrl(String gid, List<String> tags, String keyword) {
        // Copies the tags into a new ArrayList, empty when tags is null, so the caller's list
        // itself is not passed on.
        ArrayList<String> tagList = tags == null ? new ArrayList<String>() : new ArrayList<>(tags);
        return SearchLinkRouter.buildCalendarSearchUrl(gid, tagList, keyword, null, "", "", "all", -1);
    }
}
