/*
 * Adds only a launcher to RecruitH5Activity: start puts the two strings into the "url" and "uid"
 * extras and opens the screen from the given context.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;

/**
 * 匹配简历详情：在招聘 H5 页面中打开简历详情地址（"url"），同时带上简历所属用户 id（"uid"）。
 */
public class ResumeMathcingDetailActivity extends RecruitH5Activity {

    public static void start(Context context, String url, String uid) {
        Intent intent = new Intent(context, ResumeMathcingDetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }
}
