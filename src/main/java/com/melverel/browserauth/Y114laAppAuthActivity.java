/*
 * Variant of the confirmation screen for the "114la" platform. It sets its own tip text and
 * platform after the base onCreate, and it answers through the ylmf.browser scheme instead of the
 * base scheme, for both the ticket and the cancel message. The sign, token and event handling are
 * inherited unchanged.
 */
package com.melverel.browserauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class Y114laAppAuthActivity extends BrowserAuthActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(96118);
        super.onCreate(savedInstanceState);
        loginTipTv.setText(R.string.bkj);
        // Set after super.onCreate has already started the sign request; platform is read only
        // when submitAuth runs later, from a click or a sign event.
        platform = "114la";
        MethodBeat.o(96118);
    }

    @Override
    protected void redirectToApp(String ticket) {
        MethodBeat.i(96119);
        try {
            String result = AuthCrypto.encrypt(getDeviceId(this), ticket, useEncryption);
            String authResultUrl = "ylmf.browser://officeauth/" + result;
            Intent intent = new Intent();
            intent.setData(Uri.parse(authResultUrl));
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
            finish();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        MethodBeat.o(96119);
    }

    @Override
    protected void cancelAuth() {
        MethodBeat.i(96120);
        try {
            String url = "ylmf.browser://officeauth/cancel_auth";
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        MethodBeat.o(96120);
    }

    /**
     * Launches this class rather than the base one. The extra key must stay "data", which the
     * inherited handleIntent reads, and a non-activity context gets FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start114la(Context context, String authUrl) {
        MethodBeat.i(96121);
        if (context == null) {
            MethodBeat.o(96121);
            return;
        }

        Intent intent = new Intent(context, Y114laAppAuthActivity.class);
        intent.putExtra("data", authUrl);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(96121);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
