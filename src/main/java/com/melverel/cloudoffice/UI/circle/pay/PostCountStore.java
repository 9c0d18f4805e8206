package com.melverel.cloudoffice.UI.circle.pay;

import android.content.Context;
import android.content.SharedPreferences;

import com.melverel.cloudoffice.Util.DateUtils;
import com.melverel.cloudoffice.Util.PreferenceHelper;

import java.util.Date;

public class PostCountStore {    /**
     * 记录发布动态数
     * */
    public static void savePostCount(Context context, int count) {
        String serverDate = "post_" + DateUtils.formatDate(new Date(), "yyyy-MM-dd");
        SharedPreferences sharedPreferences = PreferenceHelper.getInstance().getPreferences("POST_COUNT_TEXT");
        // Overwrites the day's value rather than adding to it; the caller passes the full count.
        sharedPreferences.edit().putInt(serverDate,count).apply();
    }

    /**
     *  记录回复数
     * */
    public static void saveReplyCount(Context context, int count) {
        // Same per-day scheme as savePostCount, with the "reply_" prefix in the same preferences
        // file.
        String serverDate = "reply_" + DateUtils.formatDate(new Date(), "yyyy-MM-dd");
        SharedPreferences sharedPreferences = PreferenceHelper.getInstance().getPreferences("POST_COUNT_TEXT");
        sharedPreferences.edit().putInt(serverDate,count).apply();
    }


}
