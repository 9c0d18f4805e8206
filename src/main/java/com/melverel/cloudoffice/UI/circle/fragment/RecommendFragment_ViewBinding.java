package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Extends the base binding, so the base fields are bound first and released last.
 */
public class RecommendFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecommendFragment target;

    @UiThread
    public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
        super(target, source);
        MethodBeat.i(87435);
        this.target = target;

        // Each lookup throws if the layout returned by getLayoutId lacks that id.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", CustomWebView.class);
        target.mPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_web_layout, "field 'mPullToRefreshLayout'", SwipeRefreshLayout.class);
        target.recommendfragmentBackground = Utils.findRequiredViewAsType(source, R.id.recommendfragment_background, "field 'recommendfragmentBackground'", ImageView.class);
        MethodBeat.o(87435);
    }

    @Override
    public void unbind() {
        MethodBeat.i(87436);
        RecommendFragment target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(87436);
            throw illegalStateException;
        }
        this.target = null;

        target.mWebView = null;
        target.mPullToRefreshLayout = null;
        target.recommendfragmentBackground = null;

        // The base bindings are cleared after this class's fields, in the reverse order of
        // construction.
        super.unbind();
        MethodBeat.o(87436);
    }
}
