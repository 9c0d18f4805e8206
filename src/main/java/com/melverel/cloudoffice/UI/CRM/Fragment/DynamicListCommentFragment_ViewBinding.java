package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;

/**
 * Binds the comment box views and routes debounced taps on btn_send to onDynamicCommentSend.
 */
public class DynamicListCommentFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DynamicListCommentFragment target;

    private View btnSendView;

    @UiThread
    public DynamicListCommentFragment_ViewBinding(final DynamicListCommentFragment target, View source) {
        super(target, source);
        MethodBeat.i(52577);
        this.target = target;

        target.RootLyaout = Utils.findRequiredView(source, R.id.comment_layout_root, "field 'RootLyaout'");
        target.etDynamicContent = Utils.findRequiredViewAsType(source, R.id.et_dynamic_reply, "field 'etDynamicContent'", MsgReplyEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onDynamicCommentSend'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
        // The button view is kept so unbind can remove its click listener.
        btnSendView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one tap sends only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(52497);
                target.onDynamicCommentSend();
                MethodBeat.o(52497);
            }
        });
        MethodBeat.o(52577);
    }

    @Override
    public void unbind() {
        MethodBeat.i(52578);
        DynamicListCommentFragment target = this.target;
        // A second unbind throws instead of being ignored.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(52578);
            throw illegalStateException;
        } else {
            this.target = null;
            target.RootLyaout = null;
            target.etDynamicContent = null;
            target.btnSend = null;

            // The listener is removed so the detached view no longer calls into the fragment.
            btnSendView.setOnClickListener(null);
            btnSendView = null;

            super.unbind();
            MethodBeat.o(52578);
        }
    }
}
