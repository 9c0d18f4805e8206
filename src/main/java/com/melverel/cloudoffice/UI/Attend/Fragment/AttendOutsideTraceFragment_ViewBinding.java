package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;

/**
 * Binds the web view of AttendOutsideTraceFragment; the id must be a CustomWebView or binding
 * fails.
 */
public class AttendOutsideTraceFragment_ViewBinding extends AttendBaseFragment_ViewBinding {
    private AttendOutsideTraceFragment target;

    @UiThread
    public AttendOutsideTraceFragment_ViewBinding(AttendOutsideTraceFragment target, View source) {
        super(target, source);
        MethodBeat.i(69717);
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_news, "field 'mWebView'", CustomWebView.class);
        MethodBeat.o(69717);
    }

    @Override
    public void unbind() {
        MethodBeat.i(69718);
        AttendOutsideTraceFragment target = this.target;
        // Unbinding twice throws instead of clearing fields again.
        if (target == null) {
            MethodBeat.o(69718);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Fragment code that runs after unbind must handle a null mWebView.
        target.mWebView = null;

        super.unbind();
        MethodBeat.o(69718);
    }
}
