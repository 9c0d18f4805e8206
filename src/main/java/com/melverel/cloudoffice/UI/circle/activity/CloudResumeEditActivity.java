package com.melverel.cloudoffice.UI.circle.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Cloud resume page opened on its edit address (a "wap_edit" link of the resume page); it hosts
 * the same page as CloudResumeH5Activity.
 */
public class CloudResumeEditActivity extends CloudResumeH5Activity {

    public static void launch(Context context, String url, String fromTag) {
        Intent intent = new Intent(context, CloudResumeEditActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("fromTag", fromTag);
        context.startActivity(intent);
    }
}
