package com.melverel.cloudoffice.UI.File.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the size labels and the continue button; the click is attached in the fragment itself, so
 * no listener is cleared here.
 */
public class VideoNetWorkFragment_ViewBinding extends BaseFragment_ViewBinding {
    private VideoNetWorkFragment target;

    @UiThread
    public VideoNetWorkFragment_ViewBinding(VideoNetWorkFragment target, View source) {
        super(target, source);
        MethodBeat.i(49433);
        this.target = target;
        target.mVideoTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'mVideoTimeCount'", TextView.class);
        target.mVideoFlowCount = Utils.findRequiredViewAsType(source, R.id.tv_flow_size, "field 'mVideoFlowCount'", TextView.class);
        target.mContinuePlayBtn = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'mContinuePlayBtn'", Button.class);
        MethodBeat.o(49433);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(49434);
        VideoNetWorkFragment target = this.target;
        // Unbinding twice throws an IllegalStateException instead of clearing views a second time.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(49434);
            throw illegalStateException;
        } else {
            // Clearing the fields stops the fragment from holding released views after the view is
            // destroyed.
            this.target = null;
            target.mVideoTimeCount = null;
            target.mVideoFlowCount = null;
            target.mContinuePlayBtn = null;
            super.unbind();
            MethodBeat.o(49434);
        }
    }
}
