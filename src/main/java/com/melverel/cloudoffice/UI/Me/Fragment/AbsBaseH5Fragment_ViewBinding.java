package com.melverel.cloudoffice.UI.Me.Fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.view.ptr.SwipeRefreshLayout;

public class AbsBaseH5Fragment_ViewBinding extends BaseFragment_ViewBinding {
    private AbsBaseH5Fragment target;

    @UiThread
    public AbsBaseH5Fragment_ViewBinding(AbsBaseH5Fragment target, View source) {
        super(target, source);
        MethodBeat.i(77973);
        this.target = target;

        // web_view and pull_to_refresh_view may be absent, leaving the fields null. progress is
        // required, and binding fails without it.
        target.mWebView = Utils.findOptionalViewAsType(source, R.id.web_view, "field 'mWebView'", CustomWebView.class);
        target.mSwipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.pull_to_refresh_view, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        MethodBeat.o(77973);
    }

    @Override
    public void unbind() {
        MethodBeat.i(77974);
        AbsBaseH5Fragment target = this.target;
        // A second unbind throws, because target was already cleared by the first call.
        if (target == null) {
            MethodBeat.o(77974);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Views are cleared before super.unbind so the fragment keeps no stale references after
        // unbinding.
        target.mWebView = null;
        target.mSwipeRefreshLayout = null;
        target.progressBar = null;

        super.unbind();
        MethodBeat.o(77974);
    }
}
