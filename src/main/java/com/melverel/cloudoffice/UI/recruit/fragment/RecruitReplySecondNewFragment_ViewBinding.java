package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.h5editor.H5EditorView;

/**
 * Binds the views of the H5 reply fragment. It has no menu view or editor toggle, unlike the other
 * reply binding.
 */
public class RecruitReplySecondNewFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitReplySecondNewFragment target;

    @UiThread
    public RecruitReplySecondNewFragment_ViewBinding(RecruitReplySecondNewFragment target, View source) {
        super(target, source);
        MethodBeat.i(40279);
        this.target = target;

        // Each lookup throws if its id is missing from the layout.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", H5EditorView.class);
        target.select_at = Utils.findRequiredViewAsType(source, R.id.select_at, "field 'select_at'", TextView.class);

        target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
        target.bottom_reply_layout = Utils.findRequiredViewAsType(source, R.id.bottom_reply_layout, "field 'bottom_reply_layout'", RelativeLayout.class);
        MethodBeat.o(40279);
    }

    @Override
    public void unbind() {
        MethodBeat.i(40280);
        RecruitReplySecondNewFragment target = this.target;
        if (target == null) {
            // Unbinding twice throws, and the trace marker is closed before the throw.
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40280);
            throw illegalStateException;
        }
        this.target = null;

        // The fields are cleared so the fragment drops its view references before the base binding
        // is released.
        target.mWebView = null;
        target.select_at = null;
        target.bottom_layout = null;
        target.bottom_reply_layout = null;

        super.unbind();
        MethodBeat.o(40280);
    }
}
