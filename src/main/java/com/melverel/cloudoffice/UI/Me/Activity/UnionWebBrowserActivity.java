package com.melverel.cloudoffice.UI.Me.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melverel.cloudoffice.UI.CommonUI.Activity.WebBrowserActivity;

/**
 * Browser for the union page opened from the main screen's add-more panel.
 */
public class UnionWebBrowserActivity extends WebBrowserActivity {

    /**
     * showMore turns on the browser's more menu.
     */
    public static void launch(Context context, String url, boolean showMore) {
        Intent intent = new Intent(context, UnionWebBrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("show_more", showMore);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
