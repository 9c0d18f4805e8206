package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the refresh layout, web view and progress bar. A missing id throws at bind time.
 */
public class RecruitDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitDetailFragment target;

    @UiThread
    public RecruitDetailFragment_ViewBinding(RecruitDetailFragment target, View source) {
        super(target, source);
        MethodBeat.i(40795);
        this.target = target;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mWebContentView = Utils.findRequiredViewAsType(source, R.id.web_view_content, "field 'mWebContentView'", CustomWebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        MethodBeat.o(40795);
    }

    @Override
    public void unbind() {
        MethodBeat.i(40796);
        RecruitDetailFragment target = this.target;
        // A second unbind throws rather than clearing the fields twice.
        if (target == null) {
            MethodBeat.o(40796);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulled so the fragment keeps no views after unbind.
        target.mRefreshLayout = null;
        target.mWebContentView = null;
        target.progressBar = null;

        super.unbind();
        MethodBeat.o(40796);
    }
}
