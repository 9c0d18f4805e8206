/*
 * Second 114la variant. It inherits the tip text, platform and whole flow from
 * Y114laAppAuthActivity and changes only the reply scheme, to ylmf.browser.ex, for both the ticket
 * redirect and the cancel message.
 */
package com.melverel.browserauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.matrix.trace.core.MethodBeat;

public class Y114laAppAuthActivity2 extends Y114laAppAuthActivity {

    @Override
    protected void redirectToApp(String ticket) {
        MethodBeat.i(96084);
        try {
            String result = AuthCrypto.encrypt(getDeviceId(this), ticket, useEncryption);
            String authResultUrl = "ylmf.browser.ex://officeauth/" + result;
            Intent intent = new Intent();
            intent.setData(Uri.parse(authResultUrl));
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
            finish();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        MethodBeat.o(96084);
    }

    @Override
    protected void cancelAuth() {
        MethodBeat.i(96085);
        try {
            String url = "ylmf.browser.ex://officeauth/cancel_auth";
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        MethodBeat.o(96085);
    }

    /**
     * Same launch rules as the parent starters, targeting this class: a null context does nothing,
     * and a non-activity context adds FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startEx(Context context, String authUrl) {
        MethodBeat.i(96086);
        if (context == null) {
            MethodBeat.o(96086);
            return;
        }

        Intent intent = new Intent(context, Y114laAppAuthActivity2.class);
        intent.putExtra("data", authUrl);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(96086);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
