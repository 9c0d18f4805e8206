/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * the QR-code sign-in page cannot be shown, so the activity answers its listener with null (not signed
 * in) and closes.
 */
package cn.com.chinatelecom.account.lib.ui;

import android.app.Activity;
import android.os.Bundle;

import cn.com.chinatelecom.account.lib.auth.CtListener;

public class QrCodeWebViewActivity extends Activity {

    public static CtListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CtListener l = listener;
        listener = null;
        if (l != null) {
            l.onCallBack(null);
        }
        finish();
    }
}
