/*
 * Wires the fragment's web view and loading view from the inflated layout, and detaches them again
 * on unbind. The constructor looks up both required ids, which fails if either is missing. unbind
 * nulls the fragment reference and both fields before calling the superclass, and a second unbind
 * throws IllegalStateException.
 */
package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;

public class RecruitNewOfferH5Fragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitNewOfferH5Fragment fragment;

    @UiThread
    public RecruitNewOfferH5Fragment_ViewBinding(RecruitNewOfferH5Fragment fragment, View source) {
        super(fragment, source);
        MethodBeat.i(40265);
        this.fragment = fragment;
        // The view under webview_post_apply must exist and be a CustomWebView.
        fragment.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_post_apply, "field 'mWebView'", CustomWebView.class);
        fragment.mLoading = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoading'");
        MethodBeat.o(40265);
    }

    @Override
    public void unbind() {
        MethodBeat.i(40266);
        RecruitNewOfferH5Fragment fragment = this.fragment;
        if (fragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40266);
            throw illegalStateException;
        }
        // Clearing the reference first means any later unbind reaches the "Bindings already
        // cleared." error.
        this.fragment = null;
        fragment.mWebView = null;
        fragment.mLoading = null;
        super.unbind();
        MethodBeat.o(40266);
    }
}
