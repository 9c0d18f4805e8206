/*
 * Binds the wv_content view from a WebViewFragment's layout to its wvContent field and clears that
 * field on unbind, on top of what the base binding does.
 */
package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;

public class WebViewFragment_ViewBinding extends BaseFragment_ViewBinding {

    private WebViewFragment target;

    @UiThread
    public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
        super(target, source);
        MethodBeat.i(74308);
        this.target = target;

        // findRequiredViewAsType throws when the layout has no view with this id or the view is
        // not a CustomWebView, so a mismatched layout fails at bind time.
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", CustomWebView.class);
        MethodBeat.o(74308);
    }

    @Override
    public void unbind() {
        MethodBeat.i(74309);
        WebViewFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding may be unbound
        // only once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(74309);
            throw illegalStateException;
        }

        this.target = null;

        target.wvContent = null;

        super.unbind();
        MethodBeat.o(74309);
    }
}
