/*
 * Binds the fragment's WebView and progress bar by view id when constructed, and clears both
 * fields on unbind. findRequiredViewAsType fails if either view is missing or has another type.
 * unbind may run only once: a second call throws IllegalStateException, because target is already
 * null.
 */
package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;

public class CloudResumeH5Fragment_ViewBinding extends BaseFragment_ViewBinding {
    private CloudResumeH5Fragment target;

    @UiThread
    public CloudResumeH5Fragment_ViewBinding(CloudResumeH5Fragment target, View source) {
        super(target, source);
        MethodBeat.i(87554);

        this.target = target;

        target.cloudWebView = Utils.findRequiredViewAsType(source, R.id.webview_cloud_resume, "field 'cloudWebView'", CustomWebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'progressBar'", ProgressBar.class);

        MethodBeat.o(87554);
    }

    @Override
    public void unbind() {
        MethodBeat.i(87555);

        CloudResumeH5Fragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(87555);
            throw illegalStateException;
        }
        // Cleared before the fields, so that any later call fails at the check above.
        this.target = null;

        target.cloudWebView = null;
        target.progressBar = null;

        super.unbind();

        MethodBeat.o(87555);
    }
}
