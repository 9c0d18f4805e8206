/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * the account web page cannot be shown, so the activity answers its listener with null (nothing done)
 * and closes.
 */
package cn.com.chinatelecom.account.lib.ui;

import android.app.Activity;
import android.os.Bundle;

import cn.com.chinatelecom.account.lib.auth.CtListener;

public class WebViewActivity extends Activity {

    public static CtListener listener;
    private static WebViewActivity instance;

    public static WebViewActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        CtListener l = listener;
        listener = null;
        if (l != null) {
            l.onCallBack(null);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
