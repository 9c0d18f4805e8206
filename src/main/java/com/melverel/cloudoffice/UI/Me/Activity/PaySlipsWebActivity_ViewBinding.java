/*
 * Binds PaySlipsWebActivity's web view, loading overlay and refresh layout by id, and nulls them
 * again on unbind. target doubles as the cleared flag: unbind sets it to null, and a second call
 * closes the MethodBeat pair and throws IllegalStateException.
 */
package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.view.ptr.SwipeRefreshLayout;

public class PaySlipsWebActivity_ViewBinding implements Unbinder {

    private PaySlipsWebActivity target;

    @UiThread
    public PaySlipsWebActivity_ViewBinding(PaySlipsWebActivity paySlipsWebActivity, View view) {
        MethodBeat.i(76098);
        this.target = paySlipsWebActivity;
        paySlipsWebActivity.mWebView = Utils.findRequiredViewAsType(view, R.id.webview, "field 'mWebView'", CustomWebView.class);
        // mLoading is bound as a plain View, so any view type at that id is accepted; the activity
        // only changes its visibility.
        paySlipsWebActivity.mLoading = Utils.findRequiredView(view, R.id.loading_layout, "field 'mLoading'");
        paySlipsWebActivity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        MethodBeat.o(76098);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(76099);
        PaySlipsWebActivity paySlipsWebActivity = this.target;
        if (paySlipsWebActivity != null) {
            // Once these fields are null, the null checks in the activity's onResume, onPause and
            // onDestroy skip their WebView calls.
            this.target = null;
            paySlipsWebActivity.mWebView = null;
            paySlipsWebActivity.mLoading = null;
            paySlipsWebActivity.swipeRefreshLayout = null;
            MethodBeat.o(76099);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(76099);
        throw illegalStateException;
    }
}
