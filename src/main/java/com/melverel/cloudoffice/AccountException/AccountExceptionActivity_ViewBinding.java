/*
 * Connects AccountExceptionActivity's mWebView field to the view with id webView_exception, and
 * clears it again on unbind. The constructor lets the base binding run first; unbind clears its
 * own field before calling the base unbind.
 */
package com.melverel.cloudoffice.AccountException;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;

public class AccountExceptionActivity_ViewBinding extends MVPBaseActivity_ViewBinding {

    private AccountExceptionActivity activity;

    @UiThread
    public AccountExceptionActivity_ViewBinding(AccountExceptionActivity activity, View view) {
        super(activity, view);
        MethodBeat.i(90594);
        this.activity = activity;
        // Throws, naming the field, if the layout has no WebView with that id.
        activity.mWebView = Utils.findRequiredViewAsType(view, R.id.webView_exception, "field 'mWebView'", WebView.class);
        MethodBeat.o(90594);
    }

    @Override
    public void unbind() {
        MethodBeat.i(90595);
        AccountExceptionActivity target = activity;
        // A second unbind throws, because the first one set the stored activity to null.
        if (target == null) {
            IllegalStateException exc = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(90595);
            throw exc;
        } else {
            activity = null;

            target.mWebView = null;

            super.unbind();
            MethodBeat.o(90595);
        }
    }
}
