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
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;

/**
 * Binds the reply fragment's views from the inflated layout and clears them again in unbind.
 */
public class RecruitReplyFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitReplyFragment target;

    @UiThread
    public RecruitReplyFragment_ViewBinding(RecruitReplyFragment target, View source) {
        super(target, source);
        MethodBeat.i(41041);
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // hold all six views.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", H5EditorView.class);
        target.select_at = Utils.findRequiredViewAsType(source, R.id.select_at, "field 'select_at'", TextView.class);
        target.select_editor = Utils.findRequiredViewAsType(source, R.id.select_editor, "field 'select_editor'", TextView.class);
        target.h5_editor_menu_view = Utils.findRequiredViewAsType(source, R.id.h5_editor_menu_view, "field 'h5_editor_menu_view'", H5EditorMenuViewReplce.class);
        target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
        target.bottom_reply_layout = Utils.findRequiredViewAsType(source, R.id.bottom_reply_layout, "field 'bottom_reply_layout'", RelativeLayout.class);
        MethodBeat.o(41041);
    }

    @Override
    public void unbind() {
        MethodBeat.i(41042);
        RecruitReplyFragment target = this.target;
        if (target == null) {
            // A second unbind call fails fast here, and the marker is closed before the throw so
            // begin and end calls stay paired.
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(41042);
            throw illegalStateException;
        }
        // Clearing the target first makes any later unbind call take the failing branch above.
        this.target = null;

        target.mWebView = null;
        target.select_at = null;
        target.select_editor = null;
        target.h5_editor_menu_view = null;
        target.bottom_layout = null;
        target.bottom_reply_layout = null;

        // The subclass fields are cleared before the base binding releases its own state.
        super.unbind();
        MethodBeat.o(41042);
    }
}
