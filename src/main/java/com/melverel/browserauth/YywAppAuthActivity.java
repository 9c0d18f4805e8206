package com.melverel.browserauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Browser authorization asked by the disk app: the same screen as {@link BrowserAuthActivity}.
 */
public class YywAppAuthActivity extends BrowserAuthActivity {

    public static void startAuthActivity(Context context, String authData) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, YywAppAuthActivity.class);
        intent.putExtra("data", authData);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
