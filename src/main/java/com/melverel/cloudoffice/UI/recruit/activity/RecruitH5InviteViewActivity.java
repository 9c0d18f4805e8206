/*
 * Opens a web page for viewing an interview invitation, with its full address in the "url" extra;
 * RecruitH5Activity shows it.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;

/**
 * 查看面试邀请（网页）。
 */
public class RecruitH5InviteViewActivity extends RecruitH5Activity {

    public static void startView(Context context, String url) {
        Intent intent = new Intent(context, RecruitH5InviteViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
