package com.melverel.cloudoffice.UI.Task.Fragment;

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
 * Binds the web content view, the progress bar and the pull-to-refresh layout of
 * TaskDetailsFragment onto its fields.
 */
public class TaskDetailsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TaskDetailsFragment target;

    @UiThread
    public TaskDetailsFragment_ViewBinding(TaskDetailsFragment target, View source) {
        super(target, source);
        MethodBeat.i(82477);
        this.target = target;
        target.mWebContentView = Utils.findRequiredViewAsType(source, R.id.web_view_content, "field 'mWebContentView'", CustomWebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        MethodBeat.o(82477);
    }

    /**
     * Clears the three fields and then the base bindings. The fragment must not use them
     * afterwards, and a second call throws IllegalStateException.
     */
    public void unbind() {
        MethodBeat.i(82478);
        TaskDetailsFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(82478);
            throw illegalStateException;
        }
        this.target = null;
        target.mWebContentView = null;
        target.progressBar = null;
        target.mRefreshLayout = null;
        super.unbind();
        MethodBeat.o(82478);
    }
}
