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
 * Binds the six views the fragment uses and clears them again on unbind.
 */
public class RecruitNewOfferReasonFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecruitNewOfferReasonFragment target;


    @UiThread
    public RecruitNewOfferReasonFragment_ViewBinding(RecruitNewOfferReasonFragment target, View source) {
        super(target, source);
        MethodBeat.i(40121);
        this.target = target;

        // Each findRequiredViewAsType call throws if the layout lacks the id or the view has
        // another type, so the layout must contain all six.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", H5EditorView.class);
        target.select_at = Utils.findRequiredViewAsType(source, R.id.select_at, "field 'select_at'", TextView.class);
        target.select_editor = Utils.findRequiredViewAsType(source, R.id.select_editor, "field 'select_editor'", TextView.class);
        target.h5_editor_menu_view = Utils.findRequiredViewAsType(source, R.id.h5_editor_menu_view, "field 'h5_editor_menu_view'", H5EditorMenuViewReplce.class);
        target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
        target.bottom_reply_layout = Utils.findRequiredViewAsType(source, R.id.bottom_reply_layout, "field 'bottom_reply_layout'", RelativeLayout.class);
        MethodBeat.o(40121);
    }

    @Override
    public void unbind() {
        MethodBeat.i(40122);
        RecruitNewOfferReasonFragment target = this.target;
        // A second unbind finds target already null and throws "Bindings already cleared."
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40122);
            throw localIllegalStateException;
        }

        this.target = null;


        // The fields are nulled before super.unbind, so the fragment holds no views after
        // unbinding.
        target.mWebView = null;
        target.select_at = null;
        target.select_editor = null;
        target.h5_editor_menu_view = null;
        target.bottom_layout = null;
        target.bottom_reply_layout = null;
        super.unbind();
        MethodBeat.o(40122);
    }
}
